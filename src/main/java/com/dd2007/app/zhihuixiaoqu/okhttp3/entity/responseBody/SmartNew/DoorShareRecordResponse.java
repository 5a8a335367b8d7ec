package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

import java.util.List;

public class DoorShareRecordResponse {
    private boolean state;
    private ParmsBean parms;
    private List<MyKayShareInfoBean> data;

    public boolean isState() {
        return state;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public List<MyKayShareInfoBean> getData() {
        return data;
    }

    public static class ParmsBean {
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
}

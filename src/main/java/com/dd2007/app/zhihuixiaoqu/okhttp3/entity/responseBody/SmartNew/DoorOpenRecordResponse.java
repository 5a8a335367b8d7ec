package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class DoorOpenRecordResponse {
    private boolean state;
    private ParmsBean parms;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String guardName;
        private String openGuardTime;
        private int openType;

        public String getGuardName() {
            return guardName;
        }

        public String getOpenGuardTime() {
            return openGuardTime;
        }

        public int getOpenType() {
            return openType;
        }
    }

    public static class ParmsBean {
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
}

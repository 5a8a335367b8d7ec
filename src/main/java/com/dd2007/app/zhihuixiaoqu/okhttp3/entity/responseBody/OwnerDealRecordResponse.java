package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class OwnerDealRecordResponse {
    private boolean state;
    private String msg;
    private ParmsBean parms;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int state;
        private String createTime;
        private String goodsDestial;
        private String money;

        public int getState() {
            return state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsDestial() {
            return goodsDestial;
        }

        public String getMoney() {
            return money;
        }
    }

    public static class ParmsBean {
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
}

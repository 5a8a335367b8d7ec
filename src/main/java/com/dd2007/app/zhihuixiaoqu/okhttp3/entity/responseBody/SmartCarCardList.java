package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarCardList {
    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String carNo;
        private int carNum;
        private String cardTypeName;
        private String createTime;
        private String endDate;
        private String id;
        private int parkNum;
        private String refuseReason;
        private int type;
        private String wyUrl;

        public String getCarNo() {
            return carNo;
        }

        public int getCarNum() {
            return carNum;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public int getParkNum() {
            return parkNum;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public int getType() {
            return type;
        }

        public String getWyUrl() {
            return wyUrl;
        }
    }
}

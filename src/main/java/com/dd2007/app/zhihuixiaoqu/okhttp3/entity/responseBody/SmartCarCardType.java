package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarCardType {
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
        private String cardTypeId;
        private String cardTypeName;
        private String explains;
        private String id;
        private double price;

        public String getCardTypeId() {
            return cardTypeId;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getExplains() {
            return explains;
        }

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class OtherPlatAccountResponse {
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
        private String id;
        private String payCanalType;
        private String payType;
        private int userPayType;

        public String getId() {
            return id;
        }

        public String getPayCanalType() {
            return payCanalType;
        }

        public String getPayType() {
            return payType;
        }

        public int getUserPayType() {
            return userPayType;
        }
    }
}

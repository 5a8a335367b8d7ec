package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateBean {
    private boolean state;
    private String msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String value;
        private String url;
        private String updateTime;
        @SerializedName("state")
        private int stateX;

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return url;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getStateX() {
            return stateX;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class RecommendBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private int type;

        public String getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }
    }
}

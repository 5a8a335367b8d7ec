package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class NewMaiDanBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}

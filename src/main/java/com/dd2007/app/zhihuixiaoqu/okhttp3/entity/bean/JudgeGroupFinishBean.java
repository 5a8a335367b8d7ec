package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class JudgeGroupFinishBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean state;

        public boolean isState() {
            return state;
        }
    }
}

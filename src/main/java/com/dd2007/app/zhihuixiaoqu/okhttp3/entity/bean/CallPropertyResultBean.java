package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class CallPropertyResultBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String hMobile;
        private String pMobile;

        public String gethMobile() {
            return hMobile;
        }

        public String getpMobile() {
            return pMobile;
        }
    }
}

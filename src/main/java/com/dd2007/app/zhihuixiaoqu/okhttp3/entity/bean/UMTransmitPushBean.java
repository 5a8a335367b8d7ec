package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class UMTransmitPushBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String activity;
        private String url;

        public String getActivity() {
            return activity;
        }

        public String getUrl() {
            return url;
        }
    }
}

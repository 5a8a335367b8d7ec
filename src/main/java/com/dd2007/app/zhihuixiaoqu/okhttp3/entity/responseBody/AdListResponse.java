package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class AdListResponse {

    public static class DataBean {
        private String linkAddress;
        private String url;

        public String getLinkAddress() {
            return linkAddress;
        }

        public String getUrl() {
            return url;
        }
    }
}

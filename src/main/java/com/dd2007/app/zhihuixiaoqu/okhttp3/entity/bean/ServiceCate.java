package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class ServiceCate {
    public static class DataBean {
        private String id;
        private String value;
        private String filePath;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}

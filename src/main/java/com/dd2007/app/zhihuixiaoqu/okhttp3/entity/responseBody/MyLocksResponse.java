package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class MyLocksResponse {

    public static class DataBean {
        private String deviceAddress;
        private String devicePassword;
        private String lockType;
        private String macAddress;

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public String getDevicePassword() {
            return devicePassword;
        }

        public String getLockType() {
            return lockType;
        }

        public String getMacAddress() {
            return macAddress;
        }
    }
}

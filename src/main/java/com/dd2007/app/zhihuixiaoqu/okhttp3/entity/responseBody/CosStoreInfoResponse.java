package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class CosStoreInfoResponse {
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
        private String businessHours;
        private String businessWeek;
        private String longitude;
        private String serviceMobile;
        private String shopAddress;
        private String shopIntroduce;
        private String shopLogo;
        private String shopName;

        public String getBusinessHours() {
            return businessHours;
        }

        public String getBusinessWeek() {
            return businessWeek;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }
    }
}

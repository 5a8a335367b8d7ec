package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class LikeInfoResponse {

    public static class DataBean {

        public static class ProductInfoBean {

            public static class CacheBean {
                private String accountForH5;
                private String addressForH5;
                private String companyIdForH5;
                private String companyNoForH5;
                private String fcompanyIdForH5;
                private String houseIdForH5;
                private String merchantsIdForH5;
                private String operatorIdForH5;
                private String productID;
                private String qcompanyIdForH5;
                private String sexForH5;
                private String shopId;
                private String signForH5;
                private String userIdForH5;
                private String userNameForH5;

                public String getAccountForH5() {
                    return accountForH5;
                }

                public String getAddressForH5() {
                    return addressForH5;
                }

                public String getCompanyIdForH5() {
                    return companyIdForH5;
                }

                public String getCompanyNoForH5() {
                    return companyNoForH5;
                }

                public String getFcompanyIdForH5() {
                    return fcompanyIdForH5;
                }

                public String getHouseIdForH5() {
                    return houseIdForH5;
                }

                public String getQcompanyIdForH5() {
                    return qcompanyIdForH5;
                }

                public String getMerchantsIdForH5() {
                    return merchantsIdForH5;
                }

                public String getOperatorIdForH5() {
                    return operatorIdForH5;
                }

                public String getProductID() {
                    return productID;
                }

                public String getSexForH5() {
                    return sexForH5;
                }

                public String getShopId() {
                    return shopId;
                }

                public String getSignForH5() {
                    return signForH5;
                }

                public String getUserIdForH5() {
                    return userIdForH5;
                }

                public String getUserNameForH5() {
                    return userNameForH5;
                }
            }
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.google.gson.annotations.SerializedName;

public class AppUnifiedorderResponse {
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
        private String aliPayResult;
        private Object appPayRequest;
        private String appid;
        private String noncestr;
        private String orderId;
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String tableDate;
        private String timestamp;
        private String url;

        public String getAliPayResult() {
            return aliPayResult;
        }

        public Object getAppPayRequest() {
            return appPayRequest;
        }

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTableDate() {
            return tableDate;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUrl() {
            return url;
        }
    }
}

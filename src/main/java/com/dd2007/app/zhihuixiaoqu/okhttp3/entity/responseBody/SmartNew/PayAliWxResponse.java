package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

public class PayAliWxResponse {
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
        private String payId;

        public String getPayId() {
            return payId;
        }
    }
}

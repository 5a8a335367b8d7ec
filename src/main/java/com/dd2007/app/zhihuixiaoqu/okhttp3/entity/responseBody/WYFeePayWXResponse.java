package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class WYFeePayWXResponse {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mweb_url;
        private String return_msg;

        public String getMweb_url() {
            return mweb_url;
        }

        public String getReturn_msg() {
            return return_msg;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtil;

public class SubmitOrderResponse extends JsonUtil {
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
        private String mainId;
        private String payPrice;

        public String getMainId() {
            return mainId;
        }

        public String getPayPrice() {
            return payPrice;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtil;

import java.util.List;

public class OneCardBlanceDetailedResponse extends JsonUtil {
    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String chargeNumber;
        private String chargeTime;
        private int chargeType;

        public String getChargeNumber() {
            return chargeNumber;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public int getChargeType() {
            return chargeType;
        }
    }
}

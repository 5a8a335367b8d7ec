package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class ChargeSetMenuResponse {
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
        private String id;
        private String number;
        private double packageMoney;
        private String unit;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public double getPackageMoney() {
            return packageMoney;
        }

        public String getUnit() {
            return unit;
        }
    }
}

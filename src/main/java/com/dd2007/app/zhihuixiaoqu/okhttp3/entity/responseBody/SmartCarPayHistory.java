package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarPayHistory {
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
        private String dealMoney;
        private int dealSign;
        private String dealTime;
        private String vehicleNo;

        public String getDealMoney() {
            return dealMoney;
        }

        public int getDealSign() {
            return dealSign;
        }

        public String getDealTime() {
            return dealTime;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }
    }
}

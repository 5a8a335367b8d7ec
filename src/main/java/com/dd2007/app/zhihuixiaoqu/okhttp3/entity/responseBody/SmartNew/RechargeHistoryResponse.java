package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeHistoryResponse {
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
        private String deviceName;
        private String endTime;
        private String startTime;
        @SerializedName("time")
        private String timeX;
        private String totalmoney;

        public String getDeviceName() {
            return deviceName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTimeX() {
            return timeX;
        }

        public String getTotalmoney() {
            return totalmoney;
        }
    }
}

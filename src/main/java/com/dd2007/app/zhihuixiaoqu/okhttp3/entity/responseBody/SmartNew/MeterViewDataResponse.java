package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MeterViewDataResponse {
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
        private List<MeterDetailBean> detailList;
        private int meterNum;
        private int meterType;
        private double monthDosage;
        private double monthMoney;
        private String readTime;
        private int showSumMoney;
        private double theBalance;
        private double theMargin;
        private double todayDosage;
        private double todayMoney;

        public List<MeterDetailBean> getDetailList() {
            return detailList;
        }

        public int getMeterNum() {
            return meterNum;
        }

        public int getMeterType() {
            return meterType;
        }

        public double getMonthDosage() {
            return monthDosage;
        }

        public double getMonthMoney() {
            return monthMoney;
        }

        public String getReadTime() {
            return readTime;
        }

        public int getShowSumMoney() {
            return showSumMoney;
        }

        public double getTheBalance() {
            return theBalance;
        }

        public double getTheMargin() {
            return theMargin;
        }

        public double getTodayDosage() {
            return todayDosage;
        }

        public double getTodayMoney() {
            return todayMoney;
        }
    }
}

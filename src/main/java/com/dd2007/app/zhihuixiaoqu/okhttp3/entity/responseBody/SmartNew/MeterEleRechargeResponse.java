package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MeterEleRechargeResponse {
    private boolean state;
    private String msg;
    private DataBeanX data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String balance;
        private String goodsDestial;
        private List<DataBean> data;

        public String getBalance() {
            return balance;
        }

        public String getGoodsDestial() {
            return goodsDestial;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private double actualMoney;
            private double money;
            private boolean choose;

            public double getActualMoney() {
                return actualMoney;
            }

            public double getMoney() {
                return money;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}

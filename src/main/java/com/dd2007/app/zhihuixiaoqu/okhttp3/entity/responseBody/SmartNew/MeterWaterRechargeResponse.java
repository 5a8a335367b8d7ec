package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MeterWaterRechargeResponse {
    private boolean state;
    private DataBeanX data;

    public boolean isState() {
        return state;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String goodsDestial;
        private double sumWsAmount;
        private List<DataBean> data;

        public String getGoodsDestial() {
            return goodsDestial;
        }

        public double getSumWsAmount() {
            return sumWsAmount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String billId;
            private String endDate;
            private String startDate;
            private double wsAmount;
            private boolean choose;

            public String getBillId() {
                return billId;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getStartDate() {
                return startDate;
            }

            public double getWsAmount() {
                return wsAmount;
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

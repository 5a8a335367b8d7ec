package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.io.Serializable;
import java.util.List;

public class MeterWaterEmployResponse {
    private boolean state;
    private ParmsBean parms;
    private DataBeanX data;

    public boolean isState() {
        return state;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String sumAmount;
        private String sumDosage;
        private List<DataBean> data;

        public String getSumAmount() {
            return sumAmount;
        }

        public String getSumDosage() {
            return sumDosage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private String amountReceivable;
            private String endDate;
            private String meterId;
            private String meterNo;
            private String price;
            private String startDate;
            private String thisyl;
            private String type;
            private String useDosage;
            private String useMoney;

            public String getAmountReceivable() {
                return amountReceivable;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getMeterId() {
                return meterId;
            }

            public String getMeterNo() {
                return meterNo;
            }

            public String getPrice() {
                return price;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getThisyl() {
                return thisyl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUseDosage() {
                return useDosage;
            }

            public String getUseMoney() {
                return useMoney;
            }
        }
    }

    public static class ParmsBean {
        private int pageCount;
        private int pageIndex;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}

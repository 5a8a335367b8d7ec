package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.io.Serializable;
import java.util.List;

public class MeterRechargeRecordResponse {
    private boolean state;
    private ParmsBean parms;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataListBean> dataList;
        private String sumMoney;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        public static class DataListBean implements Serializable {
            private String createTime;
            private List<CyclesBean> cycles;
            private String meterNo;
            private String money;
            private String payPeople;
            private int payScence;
            private String payTypeName;
            private String tradingNo;
            private String trueMoney;
            private int type;

            public String getCreateTime() {
                return createTime;
            }

            public List<CyclesBean> getCycles() {
                return cycles;
            }

            public String getMeterNo() {
                return meterNo;
            }

            public String getMoney() {
                return money;
            }

            public String getPayPeople() {
                return payPeople;
            }

            public int getPayScence() {
                return payScence;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public String getTradingNo() {
                return tradingNo;
            }

            public String getTrueMoney() {
                return trueMoney;
            }

            public int getType() {
                return type;
            }

            public static class CyclesBean implements Serializable {
                private String endTime;
                private String startTime;
                private String trueMoney;

                public String getEndTime() {
                    return endTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getTrueMoney() {
                    return trueMoney;
                }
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

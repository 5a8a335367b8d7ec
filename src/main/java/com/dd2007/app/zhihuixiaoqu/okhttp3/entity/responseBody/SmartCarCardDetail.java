package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarCardDetail {
    private boolean state;
    private String msg;
    private String time;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String billId;
        private List<CarListBean> carList;
        private String cardTypeName;
        private String explains;
        private String houseId;
        private String houseName;
        private String loseTime;
        private int parkNum;
        private double price;
        private String propertyId;
        private String takeTime;
        private String tcyYardId;
        private String totalamount;
        private int type;
        private String updateTime;
        private String wyCompanyId;
        private String yardId;
        private String yardName;

        public String getBillId() {
            return billId;
        }

        public List<CarListBean> getCarList() {
            return carList;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getExplains() {
            return explains;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getLoseTime() {
            return loseTime;
        }

        public int getParkNum() {
            return parkNum;
        }

        public double getPrice() {
            return price;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public String getTcyYardId() {
            return tcyYardId;
        }

        public String getTotalamount() {
            return totalamount;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getWyCompanyId() {
            return wyCompanyId;
        }

        public String getYardId() {
            return yardId;
        }

        public String getYardName() {
            return yardName;
        }

        public static class CarListBean {
            private String carNo;
            private int type;

            public String getCarNo() {
                return carNo;
            }

            public int getType() {
                return type;
            }
        }
    }
}

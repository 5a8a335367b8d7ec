package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarParkHistory {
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
        private String inTime;
        private String outTime;
        private String parkingTime;
        private String vehicleNo;

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getParkingTime() {
            return parkingTime;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }
    }
}

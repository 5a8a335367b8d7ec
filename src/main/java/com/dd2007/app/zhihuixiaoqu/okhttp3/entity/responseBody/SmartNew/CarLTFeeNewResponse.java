package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarLTFeeNewResponse {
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

    public static class DataBean implements Serializable {
        private String areaId;
        private String areaName;
        private String car_number;
        private String errmsg;
        private String free_out_time;
        private String houseId;
        private String inTime;
        private String order_id;
        private String parkTime;
        private String pic;
        private String query_order_no;
        private String query_time;
        @SerializedName("state")
        private int stateX;
        private String time;
        private String total;
        private String wyCompanyId;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getErrmsg() {
            return errmsg;
        }

        public String getFree_out_time() {
            return free_out_time;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getParkTime() {
            return parkTime;
        }

        public String getPic() {
            return pic;
        }

        public String getQuery_order_no() {
            return query_order_no;
        }

        public String getQuery_time() {
            return query_time;
        }

        public int getStateX() {
            return stateX;
        }

        public String getTime() {
            return time;
        }

        public String getTotal() {
            return total;
        }

        public String getWyCompanyId() {
            return wyCompanyId;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtil;

import java.util.List;

public class CarCloudCardResponse extends JsonUtil {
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
        private String days;
        private String vehicleNo;

        public String getDays() {
            return days;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeSocketBean implements Serializable {
    private String macid;
    @SerializedName("state")
    private int stateX;
    private String stationno;

    public String getMacid() {
        return macid;
    }

    public int getStateX() {
        return stateX;
    }

    public String getStationno() {
        return stationno;
    }
}

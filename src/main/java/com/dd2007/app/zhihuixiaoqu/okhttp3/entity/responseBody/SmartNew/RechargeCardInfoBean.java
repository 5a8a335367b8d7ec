package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.io.Serializable;

public class RechargeCardInfoBean implements Serializable {
    private String accmoney;
    private int cardState;
    private String cardno;
    private String deviceName;
    private String macid;
    private String powermoney;
    private String powertime;
    private String stationno;

    public String getAccmoney() {
        return accmoney;
    }

    public int getCardState() {
        return cardState;
    }

    public String getCardno() {
        return cardno;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMacid() {
        return macid;
    }

    public String getPowermoney() {
        return powermoney;
    }

    public String getPowertime() {
        return powertime;
    }

    public String getStationno() {
        return stationno;
    }
}

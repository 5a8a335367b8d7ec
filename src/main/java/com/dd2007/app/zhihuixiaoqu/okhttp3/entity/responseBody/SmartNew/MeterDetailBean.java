package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.io.Serializable;

public class MeterDetailBean implements Serializable {
    private String capacityFactor;
    private double deviceBalance;
    private double deviceMargin;
    private String meterId;
    private String meterNo;
    private int meterStatus;
    private int meterType;
    private double monthAmount;
    private double monthDosage;
    private String propertyId;
    private String readTime;
    private int showDetailMoney;
    private double theDosage;
    private double theMoney;
    private int useState;

    public String getCapacityFactor() {
        return capacityFactor;
    }

    public double getDeviceBalance() {
        return deviceBalance;
    }

    public void setDeviceBalance(double deviceBalance) {
        this.deviceBalance = deviceBalance;
    }

    public double getDeviceMargin() {
        return deviceMargin;
    }

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public int getMeterStatus() {
        return meterStatus;
    }

    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    public double getMonthAmount() {
        return monthAmount;
    }

    public double getMonthDosage() {
        return monthDosage;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getReadTime() {
        return readTime;
    }

    public int getShowDetailMoney() {
        return showDetailMoney;
    }

    public double getTheDosage() {
        return theDosage;
    }

    public double getTheMoney() {
        return theMoney;
    }

    public int getUseState() {
        return useState;
    }
}

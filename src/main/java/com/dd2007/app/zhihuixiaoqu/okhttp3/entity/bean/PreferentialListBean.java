package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreferentialListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String couponId;
    private String shopId;
    private String shopName;
    private int preferentialType;
    private String preferentialContent;
    private String preferentialAmount;
    private String minimumAmount;
    private String couponEffective;
    private String ceDateNum;
    private String startDate;
    private String endDate;
    @SerializedName("state")
    private int stateX;

    public String getId() {
        return id;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getPreferentialType() {
        return preferentialType;
    }

    public String getPreferentialContent() {
        return preferentialContent;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public String getCouponEffective() {
        return couponEffective;
    }

    public String getCeDateNum() {
        return ceDateNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getStateX() {
        return stateX;
    }
}

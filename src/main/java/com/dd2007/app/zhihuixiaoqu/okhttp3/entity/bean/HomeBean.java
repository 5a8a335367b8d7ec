package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String mobile;
    private String sex;
    private String idCard;
    private String sign;
    private String memberType;
    private String customerId;
    private String facePhotoUrl;
    private String roomInTime;
    private String roomNum;
    private String wycompanyId;
    private String wycompanyName;
    private String propertyId;
    private String propertyName;
    private String buildingId;
    private String buildingName;
    private String unintId;
    private String unitName;
    private String houseId;
    private String houseName;
    private String houseAddress;
    private List<HomeBean> ownerMember;
    private List<HomeBean> tenantMember;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSign() {
        return sign;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFacePhotoUrl() {
        return facePhotoUrl;
    }

    public String getRoomInTime() {
        return roomInTime;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getWycompanyId() {
        return wycompanyId;
    }

    public String getWycompanyName() {
        return wycompanyName;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnintId() {
        return unintId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public List<HomeBean> getOwnerMember() {
        return ownerMember;
    }

    public List<HomeBean> getTenantMember() {
        return tenantMember;
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;

public class FaceCollectHomeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String mobile;
    private String sign;
    private String memberType;
    private String customerId;
    private String photoId;
    private String filepath;
    private int isrelation;
    private String wycompanyId;
    private String propertyName;
    private String buildingName;
    private String unitName;
    private String unintId;
    private String houseName;
    private String houseId;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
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

    public String getPhotoId() {
        return photoId;
    }

    public String getFilepath() {
        return filepath;
    }

    public int getIsrelation() {
        return isrelation;
    }

    public String getWycompanyId() {
        return wycompanyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnintId() {
        return unintId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseId() {
        return houseId;
    }
}

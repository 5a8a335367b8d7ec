package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;

public class ShopH5Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String shopId;
    private String merchantsId;
    private String houseId;
    private String propertyId;
    private String contractNo;
    private String fCompanyId;
    private String qCompanyId;
    private String address;
    private String operatorId;

    public String getShopId() {
        return shopId;
    }

    public String getMerchantsId() {
        return merchantsId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getfCompanyId() {
        return fCompanyId;
    }

    public String getqCompanyId() {
        return qCompanyId;
    }

    public String getAddress() {
        return address;
    }

    public String getOperatorId() {
        return operatorId;
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

/**
 * A property-fee payment picked in the fee page (WebGDActivity/WebActivity JS bridge). The
 * 17-argument form is the WeChat call and the 14-argument form the Alipay call; payType tells
 * them apart when the page comes back.
 */
public class WYFeePayH5Bean {
    private String payType;
    private String perpetualOrderId;
    private String companyPayRecordId;
    private String houseId;
    private String kemuMsg;
    private String kemuNames;
    private String orderId;
    private String payMoney;
    private String perpetualMoney;
    private String waterMoney;
    private String wuguanMoney;
    private String perpetualOrderNumber;
    private String waterOrderNumber;
    private String wuguanOrderId;
    private String propertyName;
    private String wyUrl;
    private String propertyId;
    private String ids;
    private String appId;

    public WYFeePayH5Bean(String perpetualOrderId, String companyPayRecordId, String houseId,
            String kemuMsg, String kemuNames, String orderId, String payMoney, String perpetualMoney,
            String waterMoney, String wuguanMoney, String perpetualOrderNumber,
            String waterOrderNumber, String wuguanOrderId, String propertyName) {
        this.perpetualOrderId = perpetualOrderId;
        this.companyPayRecordId = companyPayRecordId;
        this.houseId = houseId;
        this.kemuMsg = kemuMsg;
        this.kemuNames = kemuNames;
        this.orderId = orderId;
        this.payMoney = payMoney;
        this.perpetualMoney = perpetualMoney;
        this.waterMoney = waterMoney;
        this.wuguanMoney = wuguanMoney;
        this.perpetualOrderNumber = perpetualOrderNumber;
        this.waterOrderNumber = waterOrderNumber;
        this.wuguanOrderId = wuguanOrderId;
        this.propertyName = propertyName;
        this.payType = "alipay";
    }

    public WYFeePayH5Bean(String perpetualOrderId, String companyPayRecordId, String houseId,
            String kemuMsg, String kemuNames, String orderId, String payMoney, String perpetualMoney,
            String waterMoney, String wuguanMoney, String perpetualOrderNumber,
            String waterOrderNumber, String wuguanOrderId, String propertyName, String wyUrl,
            String propertyId, String ids) {
        this(perpetualOrderId, companyPayRecordId, houseId, kemuMsg, kemuNames, orderId, payMoney,
                perpetualMoney, waterMoney, wuguanMoney, perpetualOrderNumber, waterOrderNumber,
                wuguanOrderId, propertyName);
        this.wyUrl = wyUrl;
        this.propertyId = propertyId;
        this.ids = ids;
        this.payType = "wxpay";
    }

    public String getPayType() {
        return payType;
    }

    public String getCompanyPayRecordId() {
        return companyPayRecordId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getKemuMsg() {
        return kemuMsg;
    }

    public String getKemuNames() {
        return kemuNames;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getWyUrl() {
        return wyUrl;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getIds() {
        return ids;
    }

    public String getAppId() {
        return appId;
    }
}

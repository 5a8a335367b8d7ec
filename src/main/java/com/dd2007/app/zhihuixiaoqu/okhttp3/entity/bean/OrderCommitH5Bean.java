package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;

/**
 * An H5 shop order handed to the native pay flow. The 21-argument form comes from the shop page's
 * pay call (WebShop.getWXpay): there the page's data goes to cashMoney, marchantId to cashBackId and
 * the chosen pay way to jiaofeiOrDingdan; the no-argument form is filled by the setters.
 */
public class OrderCommitH5Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String payType;
    private String payMethod;
    private String payMoney;
    private String realPayMoney;
    private String allMoney;
    private String noCouponMoney;
    private String cashMoney;
    private String indentNo;
    private String orderId;
    private String productId;
    private String shopId;
    private String shopName;
    private String shopPhone;
    private String shopPicture;
    private String businessId;
    private String businessName;
    private String businessUserId;
    private String moneyType;
    private String operatorId;
    private String maidan;
    private String couponId;
    private String couponMoney;
    private String couponType;
    private String cashBackId;
    private String title;
    private String jiaofeiOrDingdan;
    private String userId;
    private String userName;
    private String userPhone;
    private String identity;
    private String houseId;
    private String propertyId;
    private String contractNo;
    private String fCompanyId;
    private String qCompanyId;

    public OrderCommitH5Bean() {
    }

    public OrderCommitH5Bean(String payType, String shopId, String shopName, String payMoney,
            String businessId, String businessUserId, String couponId, String moneyType,
            String operatorId, String maidan, String cashMoney, String orderId, String allMoney,
            String noCouponMoney, String cashBackId, String fCompanyId, String qCompanyId,
            String productId, String userId, String userName, String jiaofeiOrDingdan) {
        this.payType = payType;
        this.shopId = shopId;
        this.shopName = shopName;
        this.payMoney = payMoney;
        this.businessId = businessId;
        this.businessUserId = businessUserId;
        this.couponId = couponId;
        this.moneyType = moneyType;
        this.operatorId = operatorId;
        this.maidan = maidan;
        this.cashMoney = cashMoney;
        this.orderId = orderId;
        this.allMoney = allMoney;
        this.noCouponMoney = noCouponMoney;
        this.cashBackId = cashBackId;
        this.fCompanyId = fCompanyId;
        this.qCompanyId = qCompanyId;
        this.productId = productId;
        this.userId = userId;
        this.userName = userName;
        this.jiaofeiOrDingdan = jiaofeiOrDingdan;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(String realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getNoCouponMoney() {
        return noCouponMoney;
    }

    public void setNoCouponMoney(String noCouponMoney) {
        this.noCouponMoney = noCouponMoney;
    }

    public String getCashMoney() {
        return cashMoney;
    }

    public String getIndentNo() {
        return indentNo;
    }

    public void setIndentNo(String indentNo) {
        this.indentNo = indentNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getMaidan() {
        return maidan;
    }

    public void setMaidan(String maidan) {
        this.maidan = maidan;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCashBackId() {
        return cashBackId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJiaofeiOrDingdan() {
        return jiaofeiOrDingdan;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getfCompanyId() {
        return fCompanyId;
    }

    public void setfCompanyId(String fCompanyId) {
        this.fCompanyId = fCompanyId;
    }

    public String getqCompanyId() {
        return qCompanyId;
    }

    public void setqCompanyId(String qCompanyId) {
        this.qCompanyId = qCompanyId;
    }
}

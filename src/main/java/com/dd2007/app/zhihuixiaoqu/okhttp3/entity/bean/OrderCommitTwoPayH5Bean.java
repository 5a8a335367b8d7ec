package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;

/**
 * A second payment of an H5 order (WebShop.getTwopay): the order number, without its last character,
 * is the bean's indentNo.
 */
public class OrderCommitTwoPayH5Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String indentNo;
    private String orderId;
    private String payType;
    private String payMethod;
    private String payMoney;
    private String userId;
    private String userName;
    private String userPhone;
    private String shopId;
    private String shopName;
    private String shopPhone;
    private String shopPicture;
    private String couponId;
    private String couponMoney;
    private String title;
    private String couponType;
    private String allMoney;
    private String noCouponMoney;
    private String fCompanyId;
    private String qCompanyId;
    private String businessId;
    private String businessName;
    private String businessUserId;
    private String moneyType;
    private String operatorId;
    private String productId;
    private String viceId;
    private String jiaofeiOrDingdan;

    public OrderCommitTwoPayH5Bean(String indentNo, String payType, String payMoney, String payMethod,
            String userId, String userName, String userPhone, String shopId, String shopName,
            String shopPhone, String shopPicture, String couponId, String couponMoney, String title,
            String couponType, String allMoney, String noCouponMoney, String fCompanyId,
            String qCompanyId) {
        this.indentNo = indentNo;
        this.payType = payType;
        this.payMoney = payMoney;
        this.payMethod = payMethod;
        this.userId = userId;
        this.userName = userName;
        this.userPhone = userPhone;
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopPhone = shopPhone;
        this.shopPicture = shopPicture;
        this.couponId = couponId;
        this.couponMoney = couponMoney;
        this.title = title;
        this.couponType = couponType;
        this.allMoney = allMoney;
        this.noCouponMoney = noCouponMoney;
        this.fCompanyId = fCompanyId;
        this.qCompanyId = qCompanyId;
    }

    public String getIndentNo() {
        return indentNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getShopId() {
        return shopId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getTitle() {
        return title;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getProductId() {
        return productId;
    }

    public String getViceId() {
        return viceId;
    }

    public String getJiaofeiOrDingdan() {
        return jiaofeiOrDingdan;
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class AddOrderItemsBean {
    private String itemId;
    private String itemNum;
    private String activityType;
    private String cartId;
    private String discountId;
    private String distributionType;
    private String joinAssembleId;
    private String marketDiscountId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public void setJoinAssembleId(String joinAssembleId) {
        this.joinAssembleId = joinAssembleId;
    }

    public void setMarketDiscountId(String marketDiscountId) {
        this.marketDiscountId = marketDiscountId;
    }
}

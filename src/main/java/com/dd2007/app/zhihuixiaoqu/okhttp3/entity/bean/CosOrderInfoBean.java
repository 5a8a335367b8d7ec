package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

public class CosOrderInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String shopId;
    private String shopName;
    private String source;
    private String activityType;
    private String distributionType;
    private String selectDistributionType = "";
    private String discountId;
    private String marketDiscountId;
    private String preferentialContent;
    private List<PreferentialListBean> preferentialList;
    private String orderNo;
    private int orderType;
    private String consumerCode;
    private String deliveryTypeName;
    private String expressNo;
    private String endTime;
    private String groupNumber;
    private int whetherToOrder;
    private List<UserHead> userHead;
    private List<ItemsBean> items;
    private boolean checked;
    private boolean editedChecked;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getSelectDistributionType() {
        return selectDistributionType;
    }

    public void setSelectDistributionType(String selectDistributionType) {
        this.selectDistributionType = selectDistributionType;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getMarketDiscountId() {
        return marketDiscountId;
    }

    public void setMarketDiscountId(String marketDiscountId) {
        this.marketDiscountId = marketDiscountId;
    }

    public String getPreferentialContent() {
        return preferentialContent;
    }

    public List<PreferentialListBean> getPreferentialList() {
        return preferentialList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getConsumerCode() {
        return consumerCode;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public int getWhetherToOrder() {
        return whetherToOrder;
    }

    public List<UserHead> getUserHead() {
        return userHead;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEditedChecked() {
        return editedChecked;
    }

    public void setEditedChecked(boolean editedChecked) {
        this.editedChecked = editedChecked;
    }

    public static class ItemsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String itemId;
        private int itemNum;
        private String itemPrice;
        private String itemPath;
        private String itemInfo;
        private String itemType;
        private String activityType;
        private String activityTypeName;
        private String distributionType;
        private String source;
        private String discountId;
        private String startDate;
        private String endDate;
        private int invalidState;
        private String msg;
        private boolean checked;
        private boolean editedChecked;

        public String getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getItemNum() {
            return itemNum;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getItemPath() {
            return itemPath;
        }

        public void setItemPath(String itemPath) {
            this.itemPath = itemPath;
        }

        public String getItemInfo() {
            return itemInfo;
        }

        public void setItemInfo(String itemInfo) {
            this.itemInfo = itemInfo;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public void setDistributionType(String distributionType) {
            this.distributionType = distributionType;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getDiscountId() {
            return discountId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getInvalidState() {
            return invalidState;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isEditedChecked() {
            return editedChecked;
        }

        public void setEditedChecked(boolean editedChecked) {
            this.editedChecked = editedChecked;
        }
    }

    public static class UserHead implements Serializable {
        private static final long serialVersionUID = 1L;

        private String headImgUrl;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }
    }
}

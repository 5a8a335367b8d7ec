package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class ShopItem {
    private String itemId;
    private String itemName;
    private String imagePath;
    private String price;
    private String oriPrice;
    private String monthSales;
    private String source;
    private String activityType;
    private String activityTypeName;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPrice() {
        return price;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public String getSource() {
        return source;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }
}

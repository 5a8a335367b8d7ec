package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class NewExclusiveBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemId;
        private String itemName;
        private String imagePath;
        private String activityType;
        private String price;
        private String oriPrice;
        private String singlePrice;
        private String groupNumber;

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getPrice() {
            return price;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getGroupNumber() {
            return groupNumber;
        }
    }
}

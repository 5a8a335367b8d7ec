package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class VieBuyingListBean {
    private int pageNum;
    private int pageCount;
    private List<DataBean> data;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemId;
        private String spuId;
        private String itemName;
        private String imagePath;
        private String price;
        private String oriPrice;
        private String buyNum;
        private String followNum;
        private int isStart;
        private int isRemind;

        public String getItemId() {
            return itemId;
        }

        public String getSpuId() {
            return spuId;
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

        public String getBuyNum() {
            return buyNum;
        }

        public String getFollowNum() {
            return followNum;
        }

        public int getIsStart() {
            return isStart;
        }

        public int getIsRemind() {
            return isRemind;
        }
    }
}

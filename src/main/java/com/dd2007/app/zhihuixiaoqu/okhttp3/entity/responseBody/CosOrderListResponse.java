package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

import java.io.Serializable;
import java.util.List;

public class CosOrderListResponse {
    private boolean state;
    private String msg;
    private int pageCount;
    private int pageNum;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String address;
        private String assembleId;
        private String createTime;
        private String mainId;
        private String mobile;
        private int orderState;
        private int orderType;
        private int payMethod;
        private String recordDiscountPrice;
        private String recordFreight;
        private String recordId;
        private String recordItemTotal;
        private String recordPayPrice;
        private List<CosOrderInfoBean> shopList;
        private String userName;
        private String yhMobile;

        public String getAddress() {
            return address;
        }

        public String getAssembleId() {
            return assembleId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMainId() {
            return mainId;
        }

        public String getMobile() {
            return mobile;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public String getRecordDiscountPrice() {
            return recordDiscountPrice;
        }

        public String getRecordFreight() {
            return recordFreight;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRecordItemTotal() {
            return recordItemTotal;
        }

        public String getRecordPayPrice() {
            return recordPayPrice;
        }

        public List<CosOrderInfoBean> getShopList() {
            return shopList;
        }

        public String getUserName() {
            return userName;
        }

        public String getYhMobile() {
            return yhMobile;
        }
    }
}

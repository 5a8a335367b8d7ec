package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

import java.util.List;

public class CosOrderInfoResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String recordDiscountPrice;
        private String recordFreight;
        private String recordItemTotal;
        private String recordPayPrice;
        private List<CosOrderInfoBean> shopList;

        public String getRecordDiscountPrice() {
            return recordDiscountPrice;
        }

        public String getRecordFreight() {
            return recordFreight;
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
    }
}

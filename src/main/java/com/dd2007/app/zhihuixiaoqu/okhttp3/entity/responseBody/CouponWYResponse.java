package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class CouponWYResponse {
    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String couponTitle;
        private String discountMoney;
        private String endDate;
        private String limitNum;
        private String minimumMoney;
        private String startDate;

        public String getCouponTitle() {
            return couponTitle;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public String getMinimumMoney() {
            return minimumMoney;
        }

        public String getStartDate() {
            return startDate;
        }
    }
}

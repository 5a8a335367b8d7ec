package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class InGroupBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String originatorName;
        private String headImgUrl;
        private int badSeveralPeople;
        private String endTime;

        public String getId() {
            return id;
        }

        public String getOriginatorName() {
            return originatorName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getBadSeveralPeople() {
            return badSeveralPeople;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}

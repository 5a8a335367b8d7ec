package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class VieBuyingSessionBean {
    private String time;
    private List<DataBean> data;

    public String getTime() {
        return time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String startTime;
        private String endTime;
        private String limitTime;
        private int state;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public int getState() {
            return state;
        }
    }
}

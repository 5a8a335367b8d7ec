package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class SuperOpenRecordResponse {
    private boolean state;
    private int pageCount;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int callState;
        private String callTime;
        private String deviceName;
        private String openTime;
        private int openType;

        public int getCallState() {
            return callState;
        }

        public String getCallTime() {
            return callTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public int getOpenType() {
            return openType;
        }
    }
}

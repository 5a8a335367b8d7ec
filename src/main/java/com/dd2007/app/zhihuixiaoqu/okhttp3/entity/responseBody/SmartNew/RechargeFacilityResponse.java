package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

public class RechargeFacilityResponse {
    private boolean state;
    private String msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String operatorId;
        private String projectId;

        public String getOperatorId() {
            return operatorId;
        }

        public String getProjectId() {
            return projectId;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class VoteInfoResponse {
    private String state;
    private DataBean data;

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String build;
        private String endTime;
        private int giveup;
        private String house;
        private String id;
        private int no;
        private int peopleNumber;
        private String remark;
        private String startTime;
        private String vstate;
        private int yes;

        public String getBuild() {
            return build;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getGiveup() {
            return giveup;
        }

        public String getHouse() {
            return house;
        }

        public String getId() {
            return id;
        }

        public int getNo() {
            return no;
        }

        public int getPeopleNumber() {
            return peopleNumber;
        }

        public String getRemark() {
            return remark;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getVstate() {
            return vstate;
        }

        public int getYes() {
            return yes;
        }
    }
}

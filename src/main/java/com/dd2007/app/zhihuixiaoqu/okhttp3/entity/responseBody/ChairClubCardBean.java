package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class ChairClubCardBean {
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
        private String cardNo;
        private String houseId;
        private String id;
        private String operatorId;

        public String getCardNo() {
            return cardNo;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getId() {
            return id;
        }

        public String getOperatorId() {
            return operatorId;
        }
    }
}

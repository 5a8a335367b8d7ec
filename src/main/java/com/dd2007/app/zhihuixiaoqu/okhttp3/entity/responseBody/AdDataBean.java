package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class AdDataBean {

    public static class DataBean {
        private String cardId;
        private String houseId;
        private String operatorId;
        private String type;

        public String getCardId() {
            return cardId;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getType() {
            return type;
        }
    }
}

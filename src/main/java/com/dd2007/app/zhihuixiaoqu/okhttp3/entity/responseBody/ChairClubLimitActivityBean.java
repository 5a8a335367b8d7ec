package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class ChairClubLimitActivityBean {

    public static class DataBean {
        private String activeName;
        private String id;
        private String money;
        private String num;

        public String getActiveName() {
            return activeName;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class UserInfoResponse {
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
        private String account;
        private String birthdate;
        private String headImgUrl;
        private String id;
        private String name;
        private int sex;

        public String getAccount() {
            return account;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class LoginBean {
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
        private String userId;
        private String uid;
        private String userName;
        private String userRealName;
        private String headImgUrl;
        private String payPassword;
        private int sex;
        private String identity;
        private String mobileToken;
        private List<UserHomeBean.DataBean> homeInfo;

        public String getUserId() {
            return userId;
        }

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public int getSex() {
            return sex;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMobileToken() {
            return mobileToken;
        }

        public List<UserHomeBean.DataBean> getHomeInfo() {
            return homeInfo;
        }
    }
}

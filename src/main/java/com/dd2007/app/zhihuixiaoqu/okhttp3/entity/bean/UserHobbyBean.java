package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class UserHobbyBean {
    private String id;
    private String hobbyName;
    private boolean have;

    public String getId() {
        return id;
    }

    public String getHobbyName() {
        return hobbyName;
    }

    public void setHobbyName(String hobbyName) {
        this.hobbyName = hobbyName;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }
}

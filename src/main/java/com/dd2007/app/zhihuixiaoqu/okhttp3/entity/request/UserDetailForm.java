package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

public class UserDetailForm {
    private String name;
    private String avatar;
    private String sign;
    private UserBean user;
    private UserHomeBean.DataBean data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserHomeBean.DataBean getData() {
        return data;
    }

    public void setData(UserHomeBean.DataBean data) {
        this.data = data;
    }
}

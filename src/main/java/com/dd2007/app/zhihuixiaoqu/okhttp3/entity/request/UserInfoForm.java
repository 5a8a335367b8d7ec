package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

public class UserInfoForm {
    private String nickname;
    private String token;
    private UserBean user;
    private UserHomeBean.DataBean home;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserHomeBean.DataBean getHome() {
        return home;
    }

    public void setHome(UserHomeBean.DataBean home) {
        this.home = home;
    }
}

/*
 * Turns the raw login response into app state. It parses the JSON and shows a message when the
 * login is rejected. Otherwise it copies the returned fields into a new UserBean, which the
 * presenter's model saves. Early returns on a null parse result or missing data leave the view
 * without any callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.LoginBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import java.util.List;

import okhttp3.Call;

/**
 * On success, builds and stores the user, records the userId and token time, sets up the home
 * selection and then calls onLoginSucceeded.
 */
class LoginResultCallback extends BasePresenter<LoginContract.LoginView>.ResponseCallback {
    final LoginPresenter presenter;

    LoginResultCallback(LoginPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter and needs its enclosing presenter
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The response is cast to String; a response of any other type would throw here.
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String json, int id) {
        LoginBean loginBean = JsonUtils.parseToT(json, LoginBean.class);
        // A null parse result ends handling with no message and no success call.
        if (loginBean == null) {
            return;
        }
        if (!loginBean.isState()) {
            // A rejected login shows the server's message, or a fixed fallback text when that
            // message is null or empty.
            this.presenter.getView().showMessageToast(TextUtils.isEmpty(loginBean.getMsg()) ? "账号或密码有误" : loginBean.getMsg());
            return;
        }
        if (loginBean.getData() == null) {
            return;
        }
        // Clears the previous user from application state before the new one is built and saved.
        BaseApplication.setUser(null);
        UserBean userBean = new UserBean();
        userBean.setUserRealName(loginBean.getData().getUserRealName());
        userBean.setHeadImgUrl(loginBean.getData().getHeadImgUrl());
        userBean.setPayPassword(loginBean.getData().getPayPassword());
        // The phone number is the one the user typed, which the presenter stored before the
        // request; it is not taken from the response.
        userBean.setPhone(this.presenter.phone);
        userBean.setSex(String.valueOf(loginBean.getData().getSex()));
        userBean.setUid(loginBean.getData().getUid());
        userBean.setUserId(loginBean.getData().getUserId());
        userBean.setUserName(loginBean.getData().getUserName());
        userBean.setIdentity(loginBean.getData().getIdentity());
        userBean.setMobileToken(loginBean.getData().getMobileToken());
        // Saving goes through the presenter's model, which sets the uid and user in application
        // state and writes the user to the database.
        this.presenter.model.saveUser(userBean);
        SpHelper.setUserId(loginBean.getData().getUserId());
        // The token time is the current wall-clock time in milliseconds, taken just after the
        // save.
        SpHelper.setTokenTimestamp(TimeUtils.getNowMills());
        List<UserHomeBean.DataBean> spaceList = loginBean.getData().getHomeInfo();
        // Identity becomes houseUser and a home selection is set up only when at least one home is
        // returned; with a null or empty list both are left as they were.
        if (spaceList != null && !spaceList.isEmpty()) {
            BaseApplication.setIdentity("houseUser");
            AndroidUtils.initHomeSelection(spaceList);
        }
        // Success is signaled last, after every store above has been done.
        this.presenter.getView().onLoginSucceeded();
    }
}

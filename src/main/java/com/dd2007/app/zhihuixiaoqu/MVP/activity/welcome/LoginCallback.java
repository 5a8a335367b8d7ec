/*
 * Handles the reply to the automatic login that WelcomePresenter starts from stored credentials.
 * It parses the JSON reply into a LoginBean, and on success builds a UserBean, saves it through
 * the presenter's model and records the user id and the login time. Every outcome, including
 * network errors, ends in openScreenByTokenAge on the view. That method picks the next screen only
 * by the age of the stored token timestamp. Success or failure is recorded first through
 * onLoginSucceeded or onLoginFailed.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.welcome;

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

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Call;

/**
 * Inner subclass of the presenter's ResponseCallback, so it must be created against a
 * WelcomePresenter instance.
 */
class LoginCallback extends BasePresenter<WelcomeContract.WelcomeView>.ResponseCallback {

    final WelcomePresenter presenter;

    LoginCallback(WelcomePresenter presenter) {
        // Qualified superclass constructor call that binds the inner ResponseCallback to this
        // presenter.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o, int i) {
        handleResponse((String) o, i);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        // Timeouts, refused connections and unknown hosts keep the saved login, so an offline user
        // with a recent token still reaches the main screen; any other exception clears it and
        // flags the failure first.
        if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException) || e instanceof UnknownHostException) {
            presenter.getView().openScreenByTokenAge();
        } else {

            presenter.model.clearLoginInfo();
            presenter.getView().onLoginFailed();
            presenter.getView().openScreenByTokenAge();
        }
    }

    @Override
    public void handleResponse(String response, int id) {
        LoginBean loginBean = JsonUtils.parseToT(response, LoginBean.class);
        // A null result means the reply could not be parsed into a LoginBean.
        if (loginBean == null) {
            presenter.getView().showMessageToast("登录超时，请重新登录");
            presenter.getView().onLoginFailed();
            presenter.getView().openScreenByTokenAge();
            return;
        }
        if (!loginBean.isState()) {
            // Shows the server's message when it has one, otherwise a default credentials error.
            presenter.getView().showMessageToast(!TextUtils.isEmpty(loginBean.getMsg()) ? loginBean.getMsg() : "账号或密码有误");
            presenter.getView().onLoginFailed();
            presenter.getView().openScreenByTokenAge();
            return;
        }
        if (loginBean.getData() == null) {
            presenter.getView().onLoginFailed();
            presenter.getView().openScreenByTokenAge();
            return;
        }

        UserBean userBean = new UserBean();
        userBean.setUserRealName(loginBean.getData().getUserRealName());
        userBean.setHeadImgUrl(loginBean.getData().getHeadImgUrl());
        userBean.setPayPassword(loginBean.getData().getPayPassword());
        // The phone comes from the split stored credentials in WelcomePresenter.login, not from
        // the reply.
        userBean.setPhone(presenter.phone);
        userBean.setSex(String.valueOf(loginBean.getData().getSex()));
        userBean.setUid(loginBean.getData().getUid());
        userBean.setUserId(loginBean.getData().getUserId());
        userBean.setUserName(loginBean.getData().getUserName());
        userBean.setIdentity(loginBean.getData().getIdentity());
        userBean.setMobileToken(loginBean.getData().getMobileToken());

        presenter.model.saveUser(userBean);
        // The token timestamp written next is what openScreenByTokenAge later compares against the
        // current time.
        SpHelper.setUserId(loginBean.getData().getUserId());
        //获取登录的时间戳用来校验登录过期
        SpHelper.setTokenTimestamp(TimeUtils.getNowMills());

        List<UserHomeBean.DataBean> homeInfo = loginBean.getData().getHomeInfo();
        // The identity is only changed when the user has at least one home; with none, the
        // previous value stays.
        if (homeInfo != null && !homeInfo.isEmpty()) {
            BaseApplication.setIdentity("houseUser");
            //初始化选中的房间
            AndroidUtils.initHomeSelection(homeInfo);
        }

        // Clears the view's needLogin flag before navigation.
        presenter.getView().onLoginSucceeded();

        presenter.getView().openScreenByTokenAge();
    }
}

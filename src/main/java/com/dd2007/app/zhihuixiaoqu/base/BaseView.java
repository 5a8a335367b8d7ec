/*
 * Contract that presenters use to drive their screen: loading dialogs, toasts, logout and session
 * expiry, and closing the page. BaseFragment implements every method. ResponseCallback in
 * BasePresenter calls showLoadingMessage, hideLoading, showError, logout and onSessionExpired.
 */
package com.dd2007.app.zhihuixiaoqu.base;

import android.content.Context;

public interface BaseView {
    void showLoading();
    void showLoadingMessage(String message);
    void hideLoading();
    void showError(String error);
    /**
     *
     * @return 返回该视图的上下文对象
     */
    Context getContext();
    /**
     * 注销操作
     */
    void logout();
    /**
     *  隐藏加载的旋转控件
     */
    void finishRefreshing();
    void showFailure(String message);
    void showLoadingMessage(int status);
    void dismissStatusDialog(boolean inReadMode);

    /**
     * Called by ResponseCallback right after logout when a request error contains 401.
     */
    void onSessionExpired();

    /**
     * 显示指定状态的加载框：0 进行中，1 成功，其它 失败
     */
    void showLoadingRes(int status);
    void showToast(String message);
    void showMessageToast(String message);
    void showErrorToast(String message);
    void showMsg(String message);
    void showErrorMsg(String message);
    void showMessage(String message);
    /**
     * 隐藏加载框，同hideLoading
     */
    void hideProgressBar();
    void dismissLoading();
    void dismissProgress();
    /**
     * 关闭当前页面
     */
    void closePage();
    /**
     * 登录失效
     */
    void onLoginFailed();
}

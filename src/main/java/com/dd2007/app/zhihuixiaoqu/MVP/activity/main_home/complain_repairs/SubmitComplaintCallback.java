/*
 * Reads the reply to a complaint submission and either shows one of two fixed error messages or
 * passes the body to the view as the kefuId that starts the photo step.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.complain_repairs;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

class SubmitComplaintCallback extends BasePresenter<ComplainRepairsContract.ComplainRepairsView>.ResponseCallback {
    private final ComplainRepairsPresenter presenter;

    SubmitComplaintCallback(ComplainRepairsPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    /**
     * Only the exact bodies error and false count as failures; any other text is forwarded
     * unchanged as the kefuId.
     */
    @Override
    public void handleResponse(String response, int id) {
        // 返回 error 或 false 表示失败，否则返回的是 kefuId
        if (TextUtils.equals(response, "error")) {
            presenter.getView().showErrorToast("抱歉，查无此房间信息");
        } else if (TextUtils.equals(response, "false")) {
            presenter.getView().showErrorToast("抱歉，请到PC端添加报修服务类别");
        } else {
            presenter.getView().onKefuIdReceived(response);
        }
    }
}

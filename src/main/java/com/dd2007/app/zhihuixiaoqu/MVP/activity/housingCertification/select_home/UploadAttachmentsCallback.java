/*
 * Handles the attachment upload reply, parsing it into a DataStringBean. Unlike the other
 * callbacks in this screen, it hides loading only on a null parse or a false state. On success the
 * returned data goes to onAttachmentsUploaded while loading stays visible.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

class UploadAttachmentsCallback extends BasePresenter<SelectHomeContract.SelectHomeView>.ResponseCallback {
    final SelectHomePresenter presenter;
    UploadAttachmentsCallback(SelectHomePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }


    @Override
    public void onResponse(Object response, int id) {
        // The cast expects a String reply.
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        DataStringBean bean = JsonUtils.parseToT(response, DataStringBean.class);
        if (bean == null) {
            // Loading has to be hidden here because this class skips the early hideLoading that
            // the other callbacks make.
            presenter.getView().hideLoading();
            return;
        }
        // No hideLoading call is made on this success path.
        if (bean.isState()) {
            presenter.getView().onAttachmentsUploaded(bean.getData());
        } else {
            presenter.getView().hideLoading();
            presenter.getView().showErrorToast(bean.getMsg());
        }
    }
}

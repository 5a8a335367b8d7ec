/*
 * Callback for the certification request, bound to the presenter's instance. Both the response and
 * error paths hide loading. A response is parsed as DataStringBean and passed to the view's
 * onSubmitResult, while a failure goes to the base error handling first.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.affirm_member;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

class AffirmMemberPresenterCallback extends BasePresenter<AffirmMemberContract.AffirmMemberView>.ResponseCallback {

    final AffirmMemberPresenter presenter;

    AffirmMemberPresenterCallback(AffirmMemberPresenter presenter) {
        // The base callback is an inner class of BasePresenter, so it needs the presenter as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        handleResponse((String) response, requestCode);
    }

    @Override
    public void onError(Call call, Exception e, int entrance) {
        super.onError(call, e, entrance);
        presenter.getView().hideLoading();
    }

    @Override
    public void handleResponse(String result, int requestCode) {
        presenter.getView().hideLoading();
        DataStringBean dataStringBean = DataStringBean.parseToT(result, DataStringBean.class);
        // An unparseable body leaves the view unchanged apart from the hidden loading.
        if (dataStringBean == null) {
            return;
        }
        presenter.getView().onSubmitResult(dataStringBean);
    }
}

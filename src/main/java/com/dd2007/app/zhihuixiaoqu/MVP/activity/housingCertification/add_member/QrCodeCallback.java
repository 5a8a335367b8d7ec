/*
 * Turns the QR reply into a showQrCode call only when it parses, its state is true and its data is
 * non-null. A false state shows the server message or a fallback text. A null parse or null data
 * just returns, leaving the current QR image as it is. Unlike AddMemberResultCallback,
 * handleResponse here does not call super.handleResponse.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

class QrCodeCallback extends BasePresenter<AddMemberContract.AddMemberView>.ResponseCallback {
    final AddMemberPresenter presenter;

    QrCodeCallback(AddMemberPresenter presenter) {
        // Binds the given presenter as the enclosing instance, as in AddMemberResultCallback.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // 成功时回调
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        // Loading is hidden before any check, so every early return below still clears it.
        presenter.getView().hideLoading();
        DataStringBean parseToT = DataStringBean.parseToT(response, DataStringBean.class);
        if (parseToT == null)
            return;

        if (!parseToT.isState()) {
            // The fallback text is used when the server message is empty.
            presenter.getView().showMessageToast(TextUtils.isEmpty(parseToT.getMsg()) ? "暂无数据" : "" + parseToT.getMsg());
            return;
        }

        if (parseToT.getData() == null)
            return;
        presenter.getView().showQrCode(parseToT);
    }
}

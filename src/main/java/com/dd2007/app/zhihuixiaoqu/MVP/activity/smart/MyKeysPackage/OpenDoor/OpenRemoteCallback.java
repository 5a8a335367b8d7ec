/*
 * Reports a remote open through showLoadingRes codes: 0 before the request, 1 when the server
 * reports success, and 2 on a network error, an unparseable body or a failed state. The status
 * dialog is dismissed in every outcome. For a guard whose isUser is 2, the outcome is also sent
 * via updateShareState, as "1" for success and "0" otherwise, which starts a second request.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import okhttp3.Call;
import okhttp3.Request;

class OpenRemoteCallback extends BasePresenter<OpenDoorContract.OpenDoorView>.ResponseCallback {
    final OpenDoorPresenter presenter;
    /**
     * Kept so the outcome handlers can check isUser and pass the share record fields on.
     */
    final MyLocksNewBean.GuardListBean bean;

    OpenRemoteCallback(OpenDoorPresenter presenter, MyLocksNewBean.GuardListBean bean) {
        presenter.super();
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().dismissStatusDialog(false);
        presenter.getView().showLoadingRes(2);
        if (bean.getIsUser() == 2) {
            presenter.updateShareState(bean, "0");
        }
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().dismissStatusDialog(false);
        JsonUtils data = JsonUtils.parseToT(response, JsonUtils.class);
        if (data == null) {
            presenter.getView().showLoadingRes(2);
            if (bean.getIsUser() == 2) {
                presenter.updateShareState(bean, "0");
            }
            return;
        }
        if (bean.getIsUser() == 2) {
            // data.isState() maps directly to the openState text that the share update sends.
            presenter.updateShareState(bean, data.isState() ? "1" : "0");
        }
        if (data.isState()) {
            presenter.getView().showLoadingRes(1);
        } else {
            presenter.getView().showLoadingRes(2);
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        presenter.getView().showLoadingRes(0);
    }
}

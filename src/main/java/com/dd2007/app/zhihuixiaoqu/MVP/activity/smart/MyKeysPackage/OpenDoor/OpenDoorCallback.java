/*
 * Reports the result of a door-open request to OpenDoorView. It shows loading state 0 before the
 * call, hides loading and parses the body on response, and passes success, message and the stored
 * userType to showOpenResult. A parse failure or a network error is reported as a failed open,
 * each with its own message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;
import okhttp3.Request;

class OpenDoorCallback extends BasePresenter<OpenDoorContract.OpenDoorView>.ResponseCallback {
    final OpenDoorPresenter presenter;
    /**
     * Echoed back unchanged so the view can tell which userType the result belongs to.
     */
    final String userType;

    OpenDoorCallback(OpenDoorPresenter presenter, String userType) {
        presenter.super();
        this.presenter = presenter;
        this.userType = userType;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().showOpenResult(false, "网络异常", userType);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        // JsonUtils serves as the generic response type here and is read only for its state and
        // message.
        JsonUtils result = JsonUtils.parseToT(response, JsonUtils.class);
        if (result == null) {
            presenter.getView().showOpenResult(false, "数据解析错误", userType);
            return;
        }
        presenter.getView().showOpenResult(result.isState(), result.getMsg(), userType);
    }

    @Override
    public void onBefore(Request request, int id) {
        presenter.getView().showLoadingRes(0);
    }
}

/*
 * Handles the response to the talk-back list request. It hides loading, parses the body as
 * MyTalkBackZZWResponse and, when the state is true, passes its data list to the view's
 * showHouseGroups. When the state is false, the server message is shown as a toast instead.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import okhttp3.Call;

class LoadTalkBacksCallback extends BasePresenter<TalkBackListener.View>.ResponseCallback {
    final MyTalkBackPresenter presenter;

    LoadTalkBacksCallback(MyTalkBackPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only base handling runs, so this callback does not hide loading or show a dialog on a
        // failed request.
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        MyTalkBackZZWResponse talkBackResponse = JsonUtils.parseToT(response, MyTalkBackZZWResponse.class);
        // An unparseable body ends here without a message, and the house list is left unchanged.
        if (talkBackResponse == null) return;
        if ((!talkBackResponse.isState())) {
            presenter.getView().showMessageToast(talkBackResponse.getMsg());
            return;
        }
        presenter.getView().showHouseGroups(talkBackResponse.getData());
    }


}

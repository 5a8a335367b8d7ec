/*
 * Handles the delete response. It hides the loading indicator and parses the body. On success it
 * shows a toast and calls onDeleted; otherwise it shows the server's message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PeopleDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

class PeopleDetailsPresenterCallback extends BasePresenter<PeopleDetailsContract.View>.ResponseCallback {

    final PeopleDetailsPresenter presenter;

    PeopleDetailsPresenterCallback(PeopleDetailsPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so its constructor needs this
        // presenter as the enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        this.presenter.getView().hideLoading();
        JsonUtils json = JsonUtils.parseToT(response, JsonUtils.class);
        // A body that cannot be parsed stops here with no message, and loading has already been
        // hidden above.
        if (json == null) return;
        if (json.isState()) {
            this.presenter.getView().showErrorToast("删除成功");
            this.presenter.getView().onDeleted();
        } else {
            this.presenter.getView().showErrorToast(json.getMsg());
        }
    }
}

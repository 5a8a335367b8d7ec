/*
 * Parses the package-menu reply and, after hiding the loading state, fills the recharge grid
 * through showChargeMenus. Unlike the card callbacks, it reports failures to the user: a parse
 * failure shows a fixed toast, and a false state shows the server's msg.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ChargeSetMenuResponse;

import okhttp3.Call;

class RechargeMenuCallback extends BasePresenter<BalanceContract.BalanceView>.ResponseCallback {
    final BalancePresenter presenter;

    RechargeMenuCallback(BalancePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String responseString, int id) {
        super.handleResponse(responseString, id);
        // Without a view there is nothing to update, so handling stops before any UI call.
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        ChargeSetMenuResponse response = JsonUtils.parseToT(responseString, ChargeSetMenuResponse.class);
        if (response == null) {
            presenter.getView().showMessageToast("数据解析错误");
            return;
        }
        // Example: a reply with state false and msg "X" shows the toast "X" and leaves the grid
        // unchanged.
        if (!response.isState()) {
            presenter.getView().showMessageToast(response.getMsg());
            return;
        }
        presenter.getView().showChargeMenus(response.getData());
    }
}

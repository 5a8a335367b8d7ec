/*
 * Handles the reply to the save request by parsing the response into a SmartCarApplyInfo and
 * passing the bill id from its data to showBillId. A parse failure or a false state shows a toast
 * and leaves the view as it is. Transport errors go only to the shared error handling.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarApplyInfo;

import okhttp3.Call;

class SaveCardCallback extends BasePresenter<ReApplyCardContract.ReApplyCardView>.ResponseCallback {
    private final ReApplyCardPresenter presenter;

    public SaveCardCallback(ReApplyCardPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response,id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        if(presenter.getView() == null)
        {
            return;
        }
        presenter.getView().hideLoading();
        SmartCarApplyInfo carApplyInfo = JsonUtils.parseToT(response,SmartCarApplyInfo.class);
        if(carApplyInfo == null)
        {
            presenter.getView().showMessageToast("数据解析错误");
            return;
        }
        if(!carApplyInfo.isState())
        {
            presenter.getView().showMessageToast(carApplyInfo.getMsg());
            return;
        }
        // Reached only when parsing succeeded and state is true, and the bill id is read from the
        // nested data object.
        presenter.getView().showBillId(carApplyInfo.getData().getBillId());
    }
}

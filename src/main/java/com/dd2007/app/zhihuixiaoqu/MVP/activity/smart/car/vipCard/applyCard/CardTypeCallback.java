/*
 * Handles the card type list for a yard. It parses SmartCarCardType, shows the server message when
 * the state is false and shows a fixed toast when the list is empty. Only a non-empty list reaches
 * showCardTypes. A detached view or an unparsable body ends handling right after the base call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardType;

import okhttp3.Call;

class CardTypeCallback extends BasePresenter<ApplyCarCardContract.View>.ResponseCallback {
    final ApplyCardPresenter presenter;

    CardTypeCallback(ApplyCardPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o, int i) {
        handleResponse((String) o, i);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
    }

    @Override
    public void handleResponse(String s, int id) {
        super.handleResponse(s, id);
        if (presenter.getView() == null)
            return;
        presenter.getView().hideLoading();
        SmartCarCardType carCardType = JsonUtils.parseToT(s, SmartCarCardType.class);
        if (carCardType == null)
            return;
        if (carCardType.isState() == false) {
            presenter.getView().showMessageToast(carCardType.getMsg());
            return;
        }
        // An empty list is reported as a toast rather than handed to the view, so showCardTypes
        // only ever receives at least one entry.
        if (carCardType.getData().size() == 0) {
            presenter.getView().showMessageToast("月卡数量为0");
            return;
        }
        presenter.getView().showCardTypes(carCardType.getData());
    }

}

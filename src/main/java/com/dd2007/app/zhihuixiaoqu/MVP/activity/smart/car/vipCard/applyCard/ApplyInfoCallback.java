/*
 * Handles the save-card response. It hides loading, parses SmartCarApplyInfo and shows the server
 * message when the state is false. Otherwise it records the card id and type on the presenter and
 * starts the photo upload. When the view is detached or parsing yields null, it does nothing after
 * the base handling.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarApplyInfo;

import okhttp3.Call;

class ApplyInfoCallback extends BasePresenter<ApplyCarCardContract.View>.ResponseCallback {
    final ApplyCardPresenter presenter;

    ApplyInfoCallback(ApplyCardPresenter presenter) {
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
        SmartCarApplyInfo placeBean = JsonUtils.parseToT(s, SmartCarApplyInfo.class);
        if (placeBean == null)
            return;
        if (placeBean.isState() == false) {
            presenter.getView().showMessageToast(placeBean.getMsg());
            return;
        }
        // The id must be stored before uploadPhotos runs, because uploadNextPhoto sends
        // presenter.cardId with every group.
        presenter.cardId = placeBean.getData().getCardId();
        presenter.cardType = placeBean.getData().getType();
        presenter.uploadPhotos();
    }

}

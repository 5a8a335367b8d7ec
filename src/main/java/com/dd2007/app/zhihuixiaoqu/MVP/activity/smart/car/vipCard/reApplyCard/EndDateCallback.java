/*
 * Handles the reply to the end-date request by parsing the response into a DataStringBean and
 * passing its data string to the view's showEndDate. A transport error, a parse failure or a false
 * state passes null instead, so an attached view gets either an end date or null in each case.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

class EndDateCallback extends BasePresenter<ReApplyCardContract.ReApplyCardView>.ResponseCallback {
    private final ReApplyCardPresenter presenter;

    public EndDateCallback(ReApplyCardPresenter presenter) {
        // presenter.super() is needed because ResponseCallback is an inner class of BasePresenter,
        // so each callback is bound to the presenter that created it.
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
        if(presenter.getView() != null)
        {
            presenter.getView().showEndDate(null);
        }
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        // The view may be detached before the reply arrives, and then nothing is shown.
        if(presenter.getView() == null)
        {
            return;
        }
        presenter.getView().hideLoading();
        DataStringBean dataStringBean = JsonUtils.parseToT(response,DataStringBean.class);
        if(dataStringBean == null)
        {
            presenter.getView().showMessageToast("数据解析错误");
            presenter.getView().showEndDate(null);
            return;
        }
        if(!dataStringBean.isState())
        {
            presenter.getView().showMessageToast(dataStringBean.getMsg());
            presenter.getView().showEndDate(null);
            return;
        }
        presenter.getView().showEndDate(dataStringBean.getData());
    }
}

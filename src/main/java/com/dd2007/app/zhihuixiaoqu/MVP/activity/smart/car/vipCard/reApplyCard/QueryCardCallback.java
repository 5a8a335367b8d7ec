/*
 * Handles the reply to the card lookup by parsing the response into a SmartCarCardDetail and
 * passing it to showCardDetail. A parse failure only shows a short toast. A false state shows the
 * server message and then closes the page.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardDetail;

import okhttp3.Call;

class QueryCardCallback extends BasePresenter<ReApplyCardContract.ReApplyCardView>.ResponseCallback {
    private final ReApplyCardPresenter presenter;
    public QueryCardCallback(ReApplyCardPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse ((String)response,id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only the shared error handling runs here, and unlike the end-date callback nothing is
        // sent to the view.
        super.onError (call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse (response, id);
        if(presenter.getView () == null)
        {
            return;
        }
        presenter.getView ().hideLoading();
        SmartCarCardDetail cardDetail = JsonUtils.parseToT(response,SmartCarCardDetail.class);
        if(cardDetail == null)
        {
            ToastUtils.showShort("数据解析错误");
            presenter.getView ().hideLoading();
            return;
        }
        // A refusal from the server ends the screen, so the renewal form is not left open without
        // card details.
        if(!cardDetail.isState ())
        {
            presenter.getView().showMessageToast(cardDetail.getMsg());
            presenter.getView().closePage();
            return;
        }
        presenter.getView().showCardDetail(cardDetail);
    }
}

/*
 * Handles the parking area list from loadPlaces. It parses SmartCarPlaceBean, shows the server
 * message when the state is false and shows a fixed toast when the list is empty. Otherwise it
 * passes the list to showParkingPlaces. A detached view or an unparsable body stops handling after
 * the base call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarPlaceBean;

import okhttp3.Call;

class PlaceListCallback extends BasePresenter<ApplyCarCardContract.View>.ResponseCallback {
    final ApplyCardPresenter presenter;

    PlaceListCallback(ApplyCardPresenter presenter) {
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
        SmartCarPlaceBean placeBean = JsonUtils.parseToT(s, SmartCarPlaceBean.class);
        if (placeBean == null)
            return;
        if (placeBean.isState() == false) {
            presenter.getView().showMessageToast(placeBean.getMsg());
            return;
        }
        // An empty list gets a toast instead of reaching showParkingPlaces, so the view never
        // receives an empty place list here.
        if (placeBean.getData().size() == 0) {
            presenter.getView().showMessageToast("暂无车场");
            return;
        }
        presenter.getView().showParkingPlaces(placeBean.getData());
    }

}

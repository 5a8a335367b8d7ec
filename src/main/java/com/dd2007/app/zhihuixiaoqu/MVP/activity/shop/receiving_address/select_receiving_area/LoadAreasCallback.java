/*
 * Handles a plain area-list reply. It parses the reply into GetAreaDataResponse and shows the
 * returned areas, or shows the server message when the state flag is false. It is used for the
 * first level and after going back to an earlier level, where no area was just tapped.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.GetAreaDataResponse;

import okhttp3.Call;

class LoadAreasCallback extends BasePresenter<SelectAreaContract.AreaView>.ResponseCallback {

    final SelectAreaPresenter presenter;

    LoadAreasCallback(SelectAreaPresenter presenter) {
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
        GetAreaDataResponse entity = GetAreaDataResponse.parseToT(response,GetAreaDataResponse.class);
        // A reply that cannot be parsed is dropped without any message to the user.
        if(null==entity) return;
        if(entity.isState()){
            presenter.getView().showAreas(entity.getData());
        }else {
            presenter.getView().showMessageToast(entity.getMsg());
        }
    }
}

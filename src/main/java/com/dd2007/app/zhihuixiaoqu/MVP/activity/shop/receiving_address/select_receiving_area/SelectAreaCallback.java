/*
 * Handles the child list fetched after the user taps an area. On success it passes both the tapped
 * area and its children to onAreaChosen, which decides whether the choice is final, and on failure
 * it shows the server message. The tapped area is carried in the callback because the reply holds
 * only the children.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.GetAreaDataResponse;

import okhttp3.Call;

class SelectAreaCallback extends BasePresenter<SelectAreaContract.AreaView>.ResponseCallback {

    final SelectAreaPresenter presenter;
    /**
     * The area whose children were requested; it stays fixed for this one request.
     */
    final AreaDataBean bean;

    SelectAreaCallback(SelectAreaPresenter presenter, AreaDataBean areaDataBean) {
        presenter.super();
        this.presenter = presenter;
        bean = areaDataBean;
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
        if(null==entity) return;
        if(entity.isState()){
            // An empty list here tells the view that the tapped area has no lower level.
            presenter.getView().onAreaChosen(bean,entity.getData());
        }else {
            presenter.getView().showMessageToast(entity.getMsg());
        }
    }
}

/*
 * Handles the reply listing the user's houses, started by loadUserHouses. A reply that does not
 * parse, a false state or a network error each show the load-error state. Otherwise the list is
 * saved through the presenter's model and then shown.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

import java.util.List;

import okhttp3.Call;

class UserHousesCallback extends BasePresenter<MyHouseContract.MyHouseView>.ResponseCallback {

    final MyHousePresenter presenter;
    UserHousesCallback(MyHousePresenter presenter) {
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
        presenter.getView().showLoadError();
    }

    @Override
    public void handleResponse(String response, int id) {
        UserHomeBean bean = JsonUtils.parseToT(response, UserHomeBean.class);
        if (bean==null){
            presenter.getView().showLoadError();
            return;
        }
        if (!bean.isState()){
            presenter.getView().showLoadError();
            return;
        }
        List<UserHomeBean.DataBean> data = bean.getData();
        // Saving comes before showing, so any default selection that saveHouses stores is in place
        // before the view receives the list.
        presenter.model.saveHouses(data);
        presenter.getView().showHouses(bean.getData());
    }
}

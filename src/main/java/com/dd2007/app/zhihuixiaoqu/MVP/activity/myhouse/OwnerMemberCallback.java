/*
 * Turns the reply to the member request from loadMembers into a single screen state. It hides
 * loading, parses a NewUserHomeBean and, when the state is true, maps the numeric code to a view
 * call. Unparsable replies, non-numeric codes and unknown codes all fall back to the
 * no-certified-house state, while network errors show the no-network state.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewUserHomeBean;

import okhttp3.Call;

class OwnerMemberCallback extends BasePresenter<MyHouseContract.MyHouseView>.ResponseCallback {

    final MyHousePresenter presenter;
    OwnerMemberCallback(MyHousePresenter presenter) {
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
        // Loading is hidden on error as well, so the indicator started by loadMembers does not
        // stay visible.
        presenter.getView().hideLoading();
        presenter.getView().showNoNetwork();
    }

    @Override
    public void handleResponse(String response, int id) {
        presenter.getView().hideLoading();
        NewUserHomeBean bean = JsonUtils.parseToT(response, NewUserHomeBean.class);
        presenter.getView().hideLoading();
        if (bean ==null){
            presenter.getView().showNoCertifiedHouse();
            return;
        }
        // A false state shows the server message as an error toast and skips the code check.
        if (!bean.isState()){
            presenter.getView().showErrorToast(bean.getMsg());
            return;
        }
        // Mapping: code "1" shows no certified house, "2" shows under review, "3" shows the house
        // info and "4" shows the add prompt; "5" or "abc" both end in the no-certified-house
        // state.
        int code = 0;
        try {
            code = Integer.parseInt(bean.getCode());
        }catch (NumberFormatException e){
            e.printStackTrace();
            presenter.getView().showNoCertifiedHouse();
            return;
        }
        switch (code){
            case 1:
                presenter.getView().showNoCertifiedHouse();
                break;
            case 2:
                presenter.getView().showUnderReview();
                break;
            case 3:
                presenter.getView().showHouseInfo(bean);
                break;
            case 4:
                presenter.getView().showAddPrompt(bean);
                break;
            default:
                presenter.getView().showNoCertifiedHouse();
                break;
        }
    }
}

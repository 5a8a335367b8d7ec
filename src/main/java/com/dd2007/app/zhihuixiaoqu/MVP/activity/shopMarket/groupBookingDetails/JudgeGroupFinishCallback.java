/*
 * Handles the response to the group-finish check: it runs the base response handling, parses the
 * JSON into a JudgeGroupFinishBean and passes it to showJudgeGroupFinish. It does not touch the
 * loading indicator, and a null parse result is dropped without notifying the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.JudgeGroupFinishBean;

class JudgeGroupFinishCallback extends BasePresenter<GroupBookingDetailsContract.View>.ResponseCallback {
    final GroupBookingDetailsPresenter presenter;

    JudgeGroupFinishCallback(GroupBookingDetailsPresenter groupBookingDetailsPresenter) {
        groupBookingDetailsPresenter.super();
        presenter = groupBookingDetailsPresenter;
    }

    @Override
    public void onResponse(Object o, int id) {
        // The cast requires the response body to arrive as a String.
        handleResponse((String) o, id);
    }

    @Override
    public void handleResponse(String json, int id) {
        super.handleResponse(json, id);
        JudgeGroupFinishBean itemsGroupBean = JsonUtils.parseToT(json, JudgeGroupFinishBean.class);
        if (itemsGroupBean == null) return;

        presenter.getView().showJudgeGroupFinish(itemsGroupBean);
    }
}

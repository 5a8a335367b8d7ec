/*
 * Parses the group-finish check response into a JudgeGroupFinishBean and passes it to the
 * presenter's view through onGroupFinishChecked; a body that does not parse is dropped and the
 * view hears nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.JudgeGroupFinishBean;

class JudgeGroupFinishCallback extends BasePresenter<OrderListContract.OrderListView>.ResponseCallback {
    final OrderListPresenter presenter;

    JudgeGroupFinishCallback(OrderListPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so the presenter must be named as
        // its enclosing instance before the field is stored.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String result, int key) {
        super.handleResponse(result, key);
        JudgeGroupFinishBean bean = JsonUtils.parseToT(result,
                JudgeGroupFinishBean.class);
        if (bean==null){
            return;
        }

        presenter.getView().onGroupFinishChecked(bean);
    }
}

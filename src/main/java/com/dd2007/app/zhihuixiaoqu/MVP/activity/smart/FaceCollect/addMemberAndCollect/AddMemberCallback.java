/*
 * Receives the add-member reply for AddMemberPresenter, hides the loading view, parses the body
 * into NewUserHomeBean and forwards it to the view. As an inner class of BasePresenter it needs
 * the presenter as its enclosing instance, hence addMemberPresenter.super().
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewUserHomeBean;

import okhttp3.Call;

/**
 * 添加成员并采集照片
 */
class AddMemberCallback extends BasePresenter<AddMemberContract.AddMemberView>.ResponseCallback {
    final AddMemberPresenter presenter;

    AddMemberCallback(AddMemberPresenter addMemberPresenter){
        addMemberPresenter.super();
        this.presenter=addMemberPresenter;
    }
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(Object response, int id) {
            // The response is cast to String, so it must arrive as a text body.
            handleResponse((String) response, id);
        }

        @Override
        public void handleResponse(String response, int id) {
            super.handleResponse(response, id);
            presenter.getView().hideLoading();
            NewUserHomeBean homeBean = NewUserHomeBean.parseToT(response, NewUserHomeBean.class);
            // Only a failed parse shows the save error. A parsed reply with a false state still
            // goes to onAddMemberSuccess, which checks it.
            if (homeBean == null) {
                presenter.getView().showErrorToast("保存成员失败");
                return;
            }
            presenter.getView().onAddMemberSuccess(homeBean);
        }
    }

/*
 * Turns the notice list response into a view update: it parses the JSON, then shows either the
 * list or a toast with the server's message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.FindAllggResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

/*
 * callback
 * */
class WYNoticePresenterCallback extends BasePresenter<WYNoticeContract.View>.ResponseCallback {
    final WYNoticePresenter presenter;

    WYNoticePresenterCallback(WYNoticePresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so its constructor needs this
        // presenter as the enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o, int i) {
        // The response is taken as a String, and any other type throws ClassCastException.
        handleResponse((String)o, i);
    }

    @Override
    public void handleResponse(String response, int requestCode) {
        //解析公告列表
        FindAllggResponse data = GsonHolder.getGson().fromJson(response, FindAllggResponse.class);
        // The check is a case-sensitive string match, so "True" or "1" takes the error branch.
        if(data.getState().equals("true")){
            //绑定公告列表Adapter
            presenter.getView().showNotices(data.getData());
        }else{
            presenter.getView().showErrorToast(data.getMsg());
        }
    }
}

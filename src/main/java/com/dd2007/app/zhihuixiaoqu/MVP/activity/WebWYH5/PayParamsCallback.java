/*
 * Handles the reply to the pay-parameter request that WebWYH5Presenter.loadUrl starts after
 * showing the loading indicator, which both paths here hide. A successful reply hands its data
 * string to the view's loadPage; any other outcome shows a toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

class PayParamsCallback extends BasePresenter<WebWYH5Contract.WebWYH5View>.ResponseCallback {
    private final WebWYH5Presenter presenter;

    PayParamsCallback(WebWYH5Presenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    /**
     * 请求响应,响应成功的时候调用
     */
    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        presenter.getView().hideLoading();
        presenter.getView().showMessageToast("获取支付参数异常");
    }

    @Override
    public void handleResponse(String json, int i) {
        // Hidden before parsing so the indicator goes away whatever the reply holds.
        presenter.getView().hideLoading();
        DataStringBean dataStringBean = JsonUtils.parseToT(json, DataStringBean.class);
        if(dataStringBean == null){
            presenter.getView().showMessageToast("获取支付参数异常");
        }else if(dataStringBean.isState()){
            presenter.getView().loadPage(dataStringBean.getData());
        }else{
            presenter.getView().showMessageToast(dataStringBean.getMsg());
        }
    }
}

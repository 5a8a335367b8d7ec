/*
 * Presenter for the merchant screen: it creates a StoreMerchantModel from the given tag and
 * implements both ResultListener callbacks as empty methods, so results are ignored.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeMerchant;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class StoreMerchantPresenter
        extends BasePresenter<StoreMerchantContract.View>
        implements BasePresenter.ResultListener{
    private StoreMerchantContract.Model model;

    public StoreMerchantPresenter(String tag) {
        this.model = new StoreMerchantModel(tag);
    }

    @Override
    public void onSuccess(String result, int id) {

    }

    @Override
    public void onRequestLog(String request, int id, int time) {

    }
}

/*
 * Passes the activity's code requests to GetAuthcodeModelImpl, choosing the callback by request
 * type; those callbacks then drive the view's countdown and stored code.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ShortForm;

public class GetAuthcodePresenter extends BasePresenter<GetAuthcodeContract.GetAuthcodeView> implements BasePresenter.ResultListener {

    private GetAuthcodeContract.GetAuthcodeModel model;

    public GetAuthcodePresenter(String simpleName) {
        super();
        model = new GetAuthcodeModelImpl(simpleName);
    }

    public void requestRegisterCode(ShortForm shortForm) {
        model.sendRegisterCode(shortForm, new RequestRegisterCallback(this));
    }

    public void requestResetCode(ShortForm shortForm) {
        model.sendResetCode(shortForm, new RequestResetCallback(this));
    }

    @Override
    public void onRequestLog(String tag, int state, int loadingType) {
        // Stopping the countdown sets the activity's remaining seconds to zero and enables the
        // resend button again.
        getView().stopCountdown();
    }

    @Override
    public void onSuccess(String json, int refreshOrLoadingMore) {

    }
}

/*
 * Sends the two SMS code requests as form POSTs through the builder from RequestHelper, handing
 * the given callback to execute so the reply reaches RequestRegisterCallback or
 * RequestResetCallback. Both requests read the phone number from the form's code field.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ShortForm;

public class GetAuthcodeModelImpl extends RequestHelper implements GetAuthcodeContract.GetAuthcodeModel {

    public GetAuthcodeModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void sendRegisterCode(ShortForm shortForm, BasePresenter<GetAuthcodeContract.GetAuthcodeView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.yzmUrl)
                .addParams("mobile", shortForm.getCode())
                .addParams("userType","0")
                .build()
                .execute(callback);
    }

    @Override
    public void sendResetCode(ShortForm shortForm, BasePresenter<GetAuthcodeContract.GetAuthcodeView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.lostSmsUrl)
                .addParams("mobile", shortForm.getCode())
                .build()
                .execute(callback);
    }
}

/*
 * Declares the two sides GetAuthcodePresenter joins: a model that sends a register or reset SMS
 * code request and reports through a presenter callback, and a view that stores the returned code
 * and starts or stops the resend countdown.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ShortForm;

public class GetAuthcodeContract {

    public interface GetAuthcodeModel {

        void sendRegisterCode(ShortForm shortForm, BasePresenter<GetAuthcodeView>.ResponseCallback remoteSiteCallback);

        void sendResetCode(ShortForm shortForm, BasePresenter<GetAuthcodeView>.ResponseCallback remoteSiteCallback);
    }

    public interface GetAuthcodeView extends BaseView {
        void setVerifyCode(String code);

        void startCountdown();

        void stopCountdown();
    }
}

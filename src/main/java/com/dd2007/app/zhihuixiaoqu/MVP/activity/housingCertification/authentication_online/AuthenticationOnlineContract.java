/*
 * Declares the two sides the presenter joins. The view side takes countdown updates, the SMS
 * verification key and the move to project selection. The model side posts the SMS request and the
 * authentication form, reporting to a BasePresenter.ResponseCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

import java.util.Map;

public class AuthenticationOnlineContract {

    public interface AuthenticationOnlineView extends BaseView {
        //更新UI
        void onCountdownTick(long tick);
        //设置验证码验证标识
        void setVerifyKey(String key);
        //跳转选择项目
        void gotoSelectProject();
    }

    public interface AuthenticationOnlineModel {
        //请求短信验证码
        void postSmsCode(String mobile, BasePresenter.ResponseCallback callback);
        //提交信息
        void postAuthentication(Map<String, String> map, BasePresenter.ResponseCallback callback);
    }
}

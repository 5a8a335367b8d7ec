/*
 * Presenter for the authentication screen; it owns the model and a one-second timer.
 * requestSmsCode starts the timer and posts the SMS request, and each tick goes to the view, which
 * calls stopCountdown when time is up. submitAuthentication posts the form, with SmsCodeCallback
 * and AuthenticationCallback reporting back to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 在线认证
 */
public class AuthenticationOnlinePresenter extends BasePresenter<AuthenticationOnlineContract.AuthenticationOnlineView> {
    private AuthenticationOnlineContract.AuthenticationOnlineModel model; //包含接口依赖关系对象
    private Disposable countdownDisposable; //计时回调订阅

    public AuthenticationOnlinePresenter(String tag) {
        model = new AuthenticationOnlineModelImpl(tag);
    }

    /**
     * 请求验证码
     */
    public void requestSmsCode(String mobile) {
        // The timer starts before the request goes out, so the resend button locks at once,
        // whatever the reply.
        startCountdown();
        model.postSmsCode(mobile, new SmsCodeCallback(this));
    }

    /**
     * 开启计时
     */
    private void startCountdown() {
        //每秒回调一次,更新倒计时
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object second) throws Exception {
                        // Ticks start at 0 with no delay and arrive on the main thread; the null
                        // check skips ticks once there is no view.
                        if (getView() != null) {
                            getView().onCountdownTick((Long) second); //更新界面文字
                        }
                    }
                });
    }

    /**
     * 停止计时
     */
    public void stopCountdown() {
        // Does nothing when no timer is running; clearing the field lets the next start store a
        // fresh subscription.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose(); //取消订阅
            countdownDisposable = null;
        }
    }

    /**
     * 提交信息
     */
    public void submitAuthentication(Map<String, String> map) {
        model.postAuthentication(map, new AuthenticationCallback(this));
    }


}

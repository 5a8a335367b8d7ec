/*
 * Launch screen that decides, on each resume, whether to log in again automatically or send the
 * user to the login or main screen. With a network connection and saved credentials it asks
 * WelcomePresenter to log in, and LoginCallback later calls back into openScreenByTokenAge.
 * Without credentials, or without a connection, it waits two seconds on a Handler and then
 * navigates. onPause drops any pending delayed navigation. The needLogin flag, set by the login
 * callbacks, decides the offline case with no credentials.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.welcome;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

/**
 * 应用启动页面
 */

public class WelcomeActivity extends BaseActivity implements WelcomeContract.WelcomeView {
    private String phonePassword;//存在本地的手机号＋密码，自动登陆用的
    /**
     * Runs the delayed navigations; onPause removes everything still queued on it.
     */
    Handler handler = new Handler();

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_welcome);
        swipeBackLayout.setEnableGesture(false);
        //获取用户密码
        phonePassword = SpHelper.getPrefString("phone_password");

    }
    /**
     * Creates the presenter without a loading indicator, tagged with this screen's name.
     */
    protected WelcomePresenter buildPresenter() {
        return new WelcomePresenter(simpleName, false);
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // With a connection, saved credentials decide between an automatic login and a delayed
        // jump to the login screen.
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(phonePassword)) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        openActivity(LoginActivity.class);
                        finish();
                    }
                }, 2000);
            } else {
                // Without READ_PHONE_STATE the IMEI cannot be read, so the login screen opens at
                // once instead.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    onLoginFailed();
                    openActivity(LoginActivity.class);
                    finish();
                    return;
                }
                // An empty identifier is sent when no IMEI is available.
                String identifier = "";
                if (!TextUtils.isEmpty(PhoneUtils.getIMEI())) {
                    identifier = PhoneUtils.getIMEI();
                }
                ((WelcomePresenter) presenter).login(identifier);
            }
        } else {
            // Offline: after two seconds, an empty credential string uses the login-state check,
            // otherwise the token age decides.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (TextUtils.isEmpty(phonePassword)) {//如果为空，跳转到登陆界面
                        openScreenByLoginState();
                    } else {//如果不为空，进入主界面
                        openScreenByTokenAge();
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending runnable, so leaving the screen cancels the delayed
        // navigation; onResume posts it again on return.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onLoginFailed() {
        needLogin = true;
    }

    /**
     * Starts true, so the offline path opens the login screen unless onLoginSucceeded has run
     * before.
     */
    boolean needLogin = true;

    @Override
    public void onLoginSucceeded() {
        needLogin = false;
    }

    @Override
    public void openScreenByTokenAge() {
        // Minutes since the last successful login; 14400 minutes is ten days. A login 11 days ago
        // gives 15840, which clears the database and opens the login screen.
        long timeSpanByNow = TimeUtils.getTimeSpanByNow(SpHelper.getTokenTimestamp(), TimeConstants.MIN);
        if (timeSpanByNow > 14400L) {
            DbHelper.clearAll();
            openActivity(LoginActivity.class);
            finish();
        } else {
            openActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * Only reached offline with no stored credentials; clears the database whenever it opens the
     * login screen.
     */
    private void openScreenByLoginState() {
        if (needLogin) {
            DbHelper.clearAll();
            openActivity(LoginActivity.class);
        } else {
            openActivity(MainActivity.class);
        }
        finish();
    }
}

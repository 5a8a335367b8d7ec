/*
 * Screen where the user enters a phone number, requests an SMS code and moves to
 * SetPasswordActivity once the typed code matches the one the server returned. The page_type extra
 * picks the title, hint and whether the number is prefilled and locked, and chooses between the
 * register and reset requests. GetAuthcodePresenter's callbacks answer through startCountdown,
 * stopCountdown and setVerifyCode, and the resend button stays disabled until the countdown
 * reaches zero or is forced there.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.update_password.SetPasswordActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ShortForm;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.MessageStrings;

import java.lang.ref.WeakReference;

public class GetAuthcodeActivity extends BaseActivity implements GetAuthcodeContract.GetAuthcodeView {

    @BindView(R.id.tv_get_authcode)
    TextView tvGetAuthcode;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.edt_authcode)
    EditText edtAuthcode;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;

    /**
     * Read from the page_type extra; 10001 selects the register request and any other value the
     * reset request.
     */
    private int pageType = 0;

    private int countdownSeconds = 60;
    private CountdownHandler countdownHandler;
    /**
     * Code returned by a successful request through setVerifyCode and compared with the typed code
     * on the next click.
     */
    private String verifyCode = "";
    /**
     * Built on each accepted or rejected resend click; while it is null the next step refuses to
     * continue.
     */
    private ShortForm pswBean;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Holds the activity through a WeakReference, and messages arriving after it is gone are
     * ignored.
     */
    private static class CountdownHandler extends Handler {
        private WeakReference<Activity> activityRef;
        private GetAuthcodeActivity activity;

        public CountdownHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activity = (GetAuthcodeActivity) activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == 1000) {
                activity.tickCountdown();
            }
        }
    }

    // Ticks the resend countdown once per second until it reaches zero
    private void tickCountdown() {
        // Each tick shows the current value, schedules the next tick one second later and then
        // decrements, so from 60 the button reads 60 down to 1; the tick after 1 takes the else
        // branch, restoring the label, enabling the button and resetting to 60 for the next
        // request.
        if (countdownSeconds > 0) {
            tvGetAuthcode.setText("重新获取(" + countdownSeconds + ")");
            countdownHandler.sendEmptyMessageDelayed(1000, 1000);
            countdownSeconds--;
        } else {
            countdownSeconds = 60;
            tvGetAuthcode.setText("获取验证码");
            tvGetAuthcode.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent extra leaves 0, which matches no case in initView and falls through to the
        // reset request.
        pageType = getIntent().getIntExtra("page_type", 0);
        setContentLayout(R.layout.activity_get_authcode);
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler(this);
        }
    }

    protected GetAuthcodePresenter buildPresenter() {
        return new GetAuthcodePresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTopBarColor(R.color.themeColor);
        setTitleColor(R.color.labelText282828);
        setLeftIcon(R.mipmap.ic_back_black);
        // Register and forgot-password pages let the user type the number; the two update pages
        // take it from the phone_number extra and lock the field; the set-password page fills it
        // from the stored user when one exists.
        switch (pageType) {
            case 10001:
                setTitleTextRes(R.string.register);
                edtPhoneNum.setHint("您的手机号码是？");
                break;
            case 10002:
                setTitleTextRes(R.string.forget_password);
                edtPhoneNum.setHint("请输入您注册的手机号码");
                break;
            case 10003:
                setTitleTextRes(R.string.update_pay_password);
                edtPhoneNum.setText(getIntent().getStringExtra("phone_number"));
                edtPhoneNum.setEnabled(false);
                break;
            case 10004:
                setTitleTextRes(R.string.update_password);
                edtPhoneNum.setText(getIntent().getStringExtra("phone_number"));
                edtPhoneNum.setEnabled(false);
                break;
            case 10005:
                setTitleTextRes(R.string.set_pwd);
                UserBean userBean = DbHelper.getUser();
                if (userBean != null){
                    edtPhoneNum.setText(userBean.getPhone());
                    edtAuthcode.setFocusable(true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued ticks keeps the countdown from touching views after the screen is gone.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(1000);
        }
        countdownHandler = null;
    }

    @Override
    protected void initData() {

        edtPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation runs only when the phone field loses focus, showing the hint for a
                // number that fails the exact mobile check.
                if (!hasFocus) {
                    if (RegexUtils.isMobileExact(getPhoneNumber())) {
                        tvHint.setVisibility(View.GONE);
                    } else {
                        tvHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        edtAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The next button is toggled only while the phone number passes the exact check;
                // otherwise it keeps its previous state. Exactly 4 characters enable it, and
                // typing a fifth disables it again.
                if (RegexUtils.isMobileExact(getPhoneNumber())) {
                    if (s.length() == 4) {
                        btnNext.setEnabled(true);
                    } else {
                        btnNext.setEnabled(false);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_get_authcode, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_authcode:

                pswBean = new ShortForm();
                // The phone number travels in the form's code field, which the model sends as the
                // mobile parameter.
                pswBean.setCode(getPhoneNumber());
                String phoneNumber = getPhoneNumber();
                // Accepts 11 characters starting with 1, for example 13800000000; this check is
                // looser than the exact mobile check used for the hint and the next button.
                if (phoneNumber.length() != 11 || !phoneNumber.substring(0, 1).equals("1")) {
                    showToast("请输入正确手机号");
                    break;
                }
                // Disabled before the request so a second one can't be sent; stopCountdown or the
                // end of the countdown enables it again.
                tvGetAuthcode.setEnabled(false);
                if (pageType == 10001) {
                    ((GetAuthcodePresenter) presenter).requestRegisterCode(pswBean);
                } else {
                    ((GetAuthcodePresenter) presenter).requestResetCode(pswBean);
                }
                break;
            case R.id.btn_next:
                if (pswBean == null) {
                    showToast("请确认是否获取验证码");
                } else if (!TextUtils.isEmpty(getAuthCode()) && verifyCode.equals(getAuthCode())) {
                    pswBean.setImage(getAuthCode());
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_type",pageType);
                    bundle.putSerializable("setPswBean", pswBean);
                    openActivityWithBundle(SetPasswordActivity.class, bundle);
                    finish();
                } else {
                    showToast(MessageStrings.verifyCodeHint);
                }
                break;
        }
    }

    public String getPhoneNumber() {
        return edtPhoneNum.getText().toString().trim();
    }

    public String getAuthCode() {
        return edtAuthcode.getText().toString().trim();
    }

    @Override
    public void startCountdown() {
        // Sends the first tick at once, so the button shows 60 immediately.
        countdownHandler.sendEmptyMessage(1000);
    }

    @Override
    public void stopCountdown() {
        // Zero makes the next tick take the reset branch; pending ticks are removed first so this
        // direct call restores the label and enables the button at once.
        countdownSeconds = 0;
        countdownHandler.removeMessages(1000);
        tickCountdown();
    }

    @Override
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

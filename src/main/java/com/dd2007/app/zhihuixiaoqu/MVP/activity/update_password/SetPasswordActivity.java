/*
 * Runs one password screen that serves five flows, chosen by the page_type extra: register, forgot
 * password, change login password, change pay password and set pay password. initView sets the
 * title, hints and input limits for the chosen flow. onClick checks the entries, copies them into
 * the ShortForm from the setPswBean extra and calls the matching presenter method. The presenter
 * answers through onUserIdReady for registration or showSuccessMessage for the other flows. Both
 * answers close the screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.update_password;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventSetPassword;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ShortForm;
import com.dd2007.app.zhihuixiaoqu.tools.MessageStrings;

/**
 * @description 注册，修改密码，忘记密码
 */
public class SetPasswordActivity extends BaseActivity implements SetPasswordContract.SetPasswordView {

    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.iv_is_hide)
    ImageView ivIsHide;
    @BindView(R.id.edt_password2)
    EditText edtConfirmPassword;
    @BindView(R.id.iv_is_hide2)
    ImageView ivConfirmIsHide;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.edt_recommendCode)
    EditText edtRecommendCode;
    @BindView(R.id.rl_recommendCode)
    RelativeLayout rlRecommendCode;

    /**
     * Defaults to 0 when the extra is missing. 0 matches no case in initView, and in onClick it
     * passes the length and match checks but then matches no request, so nothing is sent.
     */
    private int pageType = 0; //页面类型，10001-注册  10002-忘记密码 10003-修改支付密码 10004-修改密码 10005-设置支付密码
    /**
     * Read from the intent. The activity fills only title, content and url. The model also reads
     * code and image, so these must already be set on the form passed in.
     */
    private ShortForm pswBean;
    /**
     * Each eye icon has its own flag, so a tap on one field does not change the state of the other.
     */
    private Boolean passwordHidden = true;
    private Boolean confirmPasswordHidden = true;
    /*--------------------------------------------用户逻辑-初始化------------------------------------------*/

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * onClick casts presenter to UpdatePasswordPresenter. This return type makes a subclass that
     * overrides it keep that type.
     */
    protected UpdatePasswordPresenter newPresenter() {
        return new UpdatePasswordPresenter(simpleName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before the layout is set, so the fields are ready for the view
        // setup that follows.
        pageType = getIntent().getIntExtra("page_type", 0);
        pswBean = (ShortForm) getIntent().getSerializableExtra("setPswBean");
        setContentLayout(R.layout.activity_set_password);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTopBarColor(R.color.white);
        setTitleColor(R.color.labelText282828);
        setLeftIcon(R.mipmap.ic_back_black);
        switch (pageType) {
            case 10001://注册
                // Only registration shows the referral-code row. Every other flow hides it.
                rlRecommendCode.setVisibility(View.VISIBLE);
                setTitleTextRes(R.string.register);
                edtPassword.setHint("请输入您的密码");
                edtConfirmPassword.setHint("请确认您的密码");
                break;
            case 10002://忘记密码
                rlRecommendCode.setVisibility(View.GONE);
                setTitleTextRes(R.string.forget_password);
                edtPassword.setHint("请输入您的新密码");
                edtConfirmPassword.setHint("请确认您的新密码");
                break;
            case 10003://修改支付密码

                rlRecommendCode.setVisibility(View.GONE);
                setTitleTextRes(R.string.update_pay_password);
                edtPassword.setHint("请输入您的支付密码");
                // LengthFilter(6) stops input at six characters, so the exact-six check in onClick
                // only has to catch shorter entries.
                edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                edtConfirmPassword.setHint("请确认您的支付密码");
                edtConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                //限制输入6位纯数字密码
                edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtConfirmPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Setting TYPE_CLASS_NUMBER alone would show the digits in plain text. Setting the
                // password transformation afterwards masks them again.
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                edtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;

            case 10004://修改密码

                rlRecommendCode.setVisibility(View.GONE);
                setTitleTextRes(R.string.update_password);
                edtPassword.setHint("请输入您的新密码");
                edtConfirmPassword.setHint("请确认您的新密码");
                break;

            case 10005: //设置支付密码

                rlRecommendCode.setVisibility(View.GONE);
                setTitleTextRes(R.string.set_pwd);
                edtPassword.setHint("请输入您的支付密码");
                edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                edtConfirmPassword.setHint("请确认您的支付密码");
                edtConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                //限制输入6位纯数字密码
                edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtConfirmPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                edtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_is_hide,
            R.id.iv_is_hide2,
            R.id.btn_confirm})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Clicks from both eye icons and the confirm button arrive here, wired up by the view
        // binding.
        switch (view.getId()) {
            case R.id.iv_is_hide:
                togglePasswordVisibility(edtPassword, ivIsHide);
                break;

            case R.id.iv_is_hide2:
                togglePasswordVisibility(edtConfirmPassword, ivConfirmIsHide);
                break;


            case R.id.btn_confirm:
                if (pageType == 10003 || pageType == 10005) { //修改、设置支付密码
                    // Pay passwords must be exactly 6 characters after trimming and must match the
                    // confirmation before updatePayPassword is called.
                    if (getPassword().length() == 6) {
                        if (getPassword().equals(getConfirmPassword())) {
                            // The hint is hidden before the request, so an earlier error does not
                            // stay on screen once the input passes.
                            tvHint.setVisibility(View.GONE);
                            pswBean.setTitle(getPassword());
                            pswBean.setContent(getConfirmPassword());
                            ((UpdatePasswordPresenter) presenter).updatePayPassword(pswBean);

                        } else {
                            showHint(MessageStrings.passwordMismatchMessage);
                        }
                    } else {
                        showHint(MessageStrings.paymentPasswordHint);
                    }
                } else {
                    // Login passwords must be 8 to 15 characters after trimming. For example, 7 or
                    // 16 characters fail and show the length hint.
                    if (getPassword().length() > 7 && getPassword().length() < 16) {
                        if (getPassword().equals(getConfirmPassword())) {
                            tvHint.setVisibility(View.GONE);
                            pswBean.setTitle(getPassword());
                            pswBean.setContent(getConfirmPassword());
                            // The trimmed referral code is stored in the form's url field. It is
                            // set for every non-pay flow, not just registration.
                            pswBean.setUrl(edtRecommendCode.getText().toString().trim());
                            switch (pageType) {
                                case 10001://注册
                                    ((UpdatePasswordPresenter) presenter).submitRequest(pswBean);
                                    break;

                                // Forgot-password and change-password both call resetPassword with
                                // the same form.
                                case 10002://忘记密码
                                    ((UpdatePasswordPresenter) presenter).resetPassword(pswBean);
                                    break;

                                case 10004://修改密码
                                    ((UpdatePasswordPresenter) presenter).resetPassword(pswBean);
                                    break;
                            }

                        } else {
                            showHint(MessageStrings.passwordMismatchMessage);
                        }
                    } else {
                        showHint(MessageStrings.passwordLengthHint);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * The flag is read before it is flipped. show is true while the field is still hidden, so the
     * first tap reveals the text and sets the flag to false, and the second tap masks it again.
     */
    public void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // The field is recognised by reference, so any EditText other than the confirm field uses
        // the first field's flag.
        boolean isSecond = editText == edtConfirmPassword;
        boolean show = isSecond ? confirmPasswordHidden : passwordHidden;
        if (isSecond) {
            confirmPasswordHidden = !confirmPasswordHidden;
        } else {
            passwordHidden = !passwordHidden;
        }
        if (show) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Moves the cursor to the end of the text after the display changes, so typing
            // continues where it left off.
            editText.setSelection(editText.getText().length());
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_show_pwd));
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().length());
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_hide_pwd));
        }
    }

    public String getPassword() {
        // Both getters trim, so spaces at either end are ignored in the length check and are not
        // sent.
        return edtPassword.getText().toString().trim();
    }

    public String getConfirmPassword() {
        return edtConfirmPassword.getText().toString().trim();
    }

    public void showHint(String s) {
        tvHint.setText(s);
        // The hint stays visible until a later valid submit hides it.
        tvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessMessage(String message) {
        // Other listeners on the default EventBus learn that the password was set before this
        // screen closes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventSetPassword(true));
        showErrorToast(message);
        finish();
    }

    @Override
    public void onUserIdReady(String userId) {
        showErrorToast("注册成功");
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, an existing LoginActivity in the task is brought forward and the
        // activities above it are closed. The new userId is passed along as an extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userId", userId);
        startActivity(intent);
        finish();
    }
}

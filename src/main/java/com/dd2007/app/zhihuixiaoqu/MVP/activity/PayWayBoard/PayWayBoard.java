/*
 * Shows a bottom sheet where the user picks a way to pay an amount given in the launching Intent
 * (balance, wxpay or alipay) and hands the choice back to the caller through setResult. onCreate
 * binds the views, slides the sheet in and passes the Intent to initFromIntent. initFromIntent
 * decides which rows show and, when the balance row is shown, starts two async requests:
 * loadBalance fills boardBalance and the balance text, and loadPayPasswordState fills passwordSet
 * and the pay button. Clicks in onViewClicked set payWay and the radio images, and the pay button
 * then leads to password setup, a balance check or submitResult. Closing and submitting both run
 * hideBoard, whose animation end calls finish.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayWayBoard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.recharge.RechargeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventSetPassword;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MoneyAndScoreResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.OtherPlatAccountResponse;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayWayBoard extends AppCompatActivity implements Animation.AnimationListener {

    @BindView(R.id.board_pay_container)
    LinearLayout mBoardPayContainer;
    @BindView(R.id.tv_balance)
    TextView     mTvBalance;
    /**
     * Copied from the pay-password reply; it stays false until that reply arrives, so paying by
     * balance before then opens the password-setup screen.
     */
    private boolean passwordSet = false;
    /**
     * Decimal amount string from the Intent; showMoney, showBalance and checkBalanceAndPay each
     * parse it with Double.parseDouble.
     */
    private String       boardMoney;
    /**
     * Starts as the Intent value, is replaced by the loadBalance reply or set to null on a request
     * error, and is returned to the caller by submitResult.
     */
    private String       boardBalance;
    /**
     * Holds one of the PayType codes; null or empty means nothing is chosen yet, and the pay
     * button then only shows a toast.
     */
    private String       payWay;
    private boolean      balanceVisible;
    /**
     * Radio image of the current choice; selectPayWay compares ids against it to ignore a repeat
     * tap on the same way.
     */
    private ImageView    selectedPayView;
    /**
     * JSON list of the account's pay types; when present it decides on its own which of the three
     * rows are shown.
     */
    private String       otherPlatAccount;
    @BindView(R.id.tv_transparentView)
    View         mTvTransparentView;
    @BindView(R.id.ll_close_boardPay)
    LinearLayout mLlCloseBoardPay;
    @BindView(R.id.tv_title_boardPay)
    TextView     mTvTitleBoardPay;
    @BindView(R.id.tv_board_pay_money)
    TextView     mTvBoardPayMoney;
    @BindView(R.id.ll_board_way_balance)
    LinearLayout mTvBoardWayBalance;
    @BindView(R.id.tv_board_way_wxpay)
    LinearLayout mTvBoardWayWxpay;
    @BindView(R.id.tv_board_way_alipay)
    LinearLayout mTvBoardWayAlipay;
    @BindView(R.id.btn_board_pay)
    TextView     mBtnBoardPay;
    @BindView(R.id.iv_radiobtn_balance)
    ImageView    mIvRadiobtnBalance;
    @BindView(R.id.iv_radiobtn_wxpay)
    ImageView    mIvRadiobtnWxpay;
    @BindView(R.id.iv_radiobtn_alipay)
    ImageView    mIvRadiobtnAlipay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before the first frame so the entering transition uses these animations.
        overridePendingTransition(R.anim.activity_bottom_hide, R.anim.activity_bottom_show);
        setContentView(R.layout.board_pay_view);
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding has to come before the two calls below, because both of them touch bound views.
        ButterKnife.bind(this);
        showBoardAnimation();
        initFromIntent(getIntent());
    }

    /**
     * Slides the container in over 400 ms, and fillAfter keeps its final position. Because the
     * listener is this activity, the end of the slide reaches onAnimationEnd.
     */
    private void showBoardAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_view_show);
        animation.setAnimationListener(this);
        animation.setFillAfter(true);
        animation.setDuration(400);
        mBoardPayContainer.setAnimation(animation);
    }

    /**
     * Runs from onCreate and again from onNewIntent, so every field and row visibility here is
     * recomputed from the newest Intent.
     */
    private void initFromIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent is null");
        }
        boardMoney = intent.getStringExtra("board_money");
        boardBalance = intent.getStringExtra("board_balance");
        // When the extra is absent, this defaults to true, so the balance row is shown.
        balanceVisible = intent.getBooleanExtra("board_balaance_visiable", true);
        otherPlatAccount = intent.getStringExtra("otherPlatAccount");
        mTvBoardWayBalance.setVisibility(balanceVisible ? View.VISIBLE : View.GONE);

        // Without an account list, balance is preselected when its row is visible and wxpay
        // otherwise. Only the wxpay case calls selectPayWay; in the balance case the radio image
        // keeps its layout state.
        if (TextUtils.isEmpty(otherPlatAccount)) {
            payWay = !balanceVisible ? PayType.wxPay : PayType.balance;
            if (!balanceVisible) {
                selectPayWay(mIvRadiobtnWxpay);
            } else {
                loadBalance();
                loadPayPasswordState();
            }
            // selectedPayView is assigned only after selectPayWay, so the early-return check in
            // selectPayWay does not skip the wxpay selection above.
            selectedPayView = !balanceVisible ? mIvRadiobtnWxpay : mIvRadiobtnBalance;
        } else {
            // All three rows are hidden first, and then each entry's userPayType reveals one: 6
            // reveals wxpay, 7 alipay and 8 balance. For example, entries [6, 8] show the wxpay
            // and balance rows with balance preselected. When no entry has 8, payWay is left as it
            // was, which is null on the first call.
            OtherPlatAccountResponse otherPlatAccountResponse = JsonUtils
                    .parseToT(otherPlatAccount, OtherPlatAccountResponse.class);
            List<OtherPlatAccountResponse.DataBean> data = otherPlatAccountResponse.getData();
            mTvBoardWayBalance.setVisibility(View.GONE);
            mTvBoardWayWxpay.setVisibility(View.GONE);
            mTvBoardWayAlipay.setVisibility(View.GONE);
            balanceVisible = false;
            for (int i = 0; i < data.size(); i++) {
                OtherPlatAccountResponse.DataBean dataBean = data.get(i);
                if (dataBean.getUserPayType() == 6) {
                    mTvBoardWayWxpay.setVisibility(View.VISIBLE);
                }
                if (dataBean.getUserPayType() == 7) {
                    mTvBoardWayAlipay.setVisibility(View.VISIBLE);
                }
                if (dataBean.getUserPayType() == 8) {
                    balanceVisible = true;
                    mTvBoardWayBalance.setVisibility(View.VISIBLE);
                }
            }
            if (balanceVisible) {
                payWay = PayType.balance;
                selectedPayView = mIvRadiobtnBalance;
                loadBalance();
                loadPayPasswordState();
            }
        }
        showMoney(boardMoney);
    }

    /**
     * Resets all three radios to the normal image and tag "0", then marks payView as selected with
     * tag "1". If payView's tag was already "1", it shows it unselected with tag "0" instead. For
     * example, tapping wxpay while it has tag "0" gives it the selected image and tag "1". The
     * method returns early when payView is already the stored selection.
     */
    private void selectPayWay(ImageView payView) {
        if (selectedPayView != null && selectedPayView.getId() == payView.getId()) {
            return;
        }
        mBtnBoardPay.setBackgroundColor(getResources().getColor(R.color.themeGreen));
        mIvRadiobtnBalance.setImageResource(R.mipmap.radiobtn_normal_green);
        mIvRadiobtnAlipay.setImageResource(R.mipmap.radiobtn_normal_green);
        mIvRadiobtnWxpay.setImageResource(R.mipmap.radiobtn_normal_green);

        selectedPayView = payView;
        String final_selected;
        // The tag is cast to String, so each radio image needs a String tag before its first
        // selection.
        if (((String) selectedPayView.getTag()).equals("1")) {
            final_selected = "0";
            selectedPayView.setImageResource(R.mipmap.radiobtn_normal_green);
        } else {
            final_selected = "1";
            selectedPayView.setImageResource(R.mipmap.radiobtn_selected_green);
        }
        mIvRadiobtnBalance.setTag("0");
        mIvRadiobtnAlipay.setTag("0");
        mIvRadiobtnWxpay.setTag("0");
        selectedPayView.setTag(final_selected);
    }

    /**
     * POSTs userId and appType together with the SignUtils base parameters as form fields, and
     * sends a signature of the same map in the "sign" header. On success the reply updates
     * boardBalance and the balance text. A request error clears boardBalance and shows the error
     * text. A reply with a false state only shows its message.
     */
    private void loadBalance() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(ApiUrls.PayUrls.queryAppBalanceUrl);
        Map<String, String> params = SignUtils.createParams();
        params.put("userId", BaseApplication.getUser().getUserId());
        params.put("appType", "ZHXQ");
        // Every map entry goes into the form so the server receives exactly the values that were
        // signed.
        for (Map.Entry entry : params.entrySet()) {
            postFormBuilder.addParams("" + (String) entry.getKey(), "" + (String) entry.getValue());
        }
        String sign = SignUtils.sign(params, "SIGN_KEY_PLACEHOLDER");
        postFormBuilder.addHeader("sign", sign);

        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                boardBalance = null;
                showBalance(boardBalance);
            }

            @Override
            public void onResponse(String o, int i) {
                parseMoneyResponse(o, i);
            }

            public void parseMoneyResponse(String s, int i) {
                MoneyAndScoreResponse response = JsonUtils.parseToT(s, MoneyAndScoreResponse.class);
                if (response == null) {
                    return;
                }
                if (!response.isState()) {
                    ToastUtils.showShort("" + response.getMsg());
                    return;
                }
                // The number is turned back into a String because showBalance and submitResult
                // work with the string form.
                boardBalance = String.valueOf(response.getData().getMoney());
                showBalance(boardBalance);
            }
        });
    }

    /**
     * GETs whether a pay password exists. The reply state becomes passwordSet and restyles the pay
     * button. A 401 error logs the user out.
     */
    private void loadPayPasswordState() {
        BaseApplication.getInstance().getOkHttpGet().url(ApiUrls.UserUrls.isPayPasswordUrl).build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String o, int id) {
                        parsePasswordResponse(o, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A 401 is detected only by searching the exception's text; every other
                        // error is ignored.
                        if (e.toString().contains("401")) {
                            ToastUtils.showShort("您的账号在别处登录，请重新登录");
                            logout();
                        }

                    }

                    public void parsePasswordResponse(String s, int i) {
                        JsonUtils response = JsonUtils.parseToT(s, JsonUtils.class);
                        if (response == null) {
                            return;
                        }
                        passwordSet = response.isState();
                        updatePayButton(response.isState());
                    }
                });
    }

    /**
     * An empty amount shows an error text. Otherwise the amount is shown with two decimals and a
     * "¥ " prefix, so "12.5" becomes "¥ 12.50".
     */
    private void showMoney(String boardMoney) {
        if (TextUtils.isEmpty(boardMoney)) {
            mTvBoardPayMoney.setText("支付金额有误");
        } else {
            String money = formatMoney(Double.parseDouble(boardMoney));
            if (money.startsWith("¥")) {
                mTvBoardPayMoney.setText(money);
            } else {
                mTvBoardPayMoney.setText("¥ " + money);
            }
        }
    }

    /**
     * An empty balance shows the error string and leaves the pay button as it is. Otherwise the
     * button is enabled and the balance is compared with boardMoney. For example, balance "8"
     * against money "10" gives "余额: 8.00 去充值" in red, and the text becomes clickable so it can
     * open recharge.
     */
    private void showBalance(String boardBalance) {
        if (TextUtils.isEmpty(boardBalance)) {
            mTvBalance.setText(getResources().getString(R.string.balance_pay_geterror));
        } else {
            mBtnBoardPay.setClickable(true);
            mBtnBoardPay.setBackgroundColor(getResources().getColor(R.color.themeGreen));
            String balance = formatMoney(Double.parseDouble(boardBalance));
            if (balance.startsWith("余额")) {
                mTvBalance.setText(balance);
            } else {
                double balanceNum = Double.parseDouble(balance);
                double boardMoneyNum = Double.parseDouble(boardMoney);
                if (balanceNum <= 0 || balanceNum < boardMoneyNum) {
                    mTvBalance.setText("余额: " + balance + " 去充值");
                    mTvBalance.setTextColor(getResources().getColor(R.color.themeRed));
                    mTvBalance.setClickable(true);
                } else {
                    mTvBalance.setText("余额: " + balance);
                    mTvBalance.setClickable(false);
                }
            }
        }

    }

    /**
     * Only the color and label change here. A false value also shows a toast saying no pay
     * password is set.
     */
    private void updatePayButton(boolean passwordSet) {
        if (!passwordSet) {
            ToastUtils.showShort("当前用户未设置支付密码");
        }
        mBtnBoardPay.setBackgroundColor(passwordSet ? getResources().getColor(R.color.themeGreen)
                : getResources().getColor(R.color.themeRed));
        mBtnBoardPay.setText(passwordSet ? "立即支付" : "未设置支付密码，点击设置");
    }

    /**
     * Always gives two decimals and at least one integer digit: 3 becomes "3.00" and 0.5 becomes
     * "0.50".
     */
    private String formatMoney(double boardMoney) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(boardMoney);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * When a password-set event reports success, this re-queries the password state so the pay
     * button changes. It runs on the main thread because the reply path updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BalanceToRecharge(EventSetPassword event) {
        if (event.isState()) {
            loadPayPasswordState();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Shared by the show and hide animations, which are told apart by the container's visibility.
     * INVISIBLE means the sheet has just slid in, so it is shown. VISIBLE means it has just been
     * hidden, so the activity finishes with the reverse transition.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (mBoardPayContainer.getVisibility() == View.INVISIBLE) {
            mBoardPayContainer.setVisibility(View.VISIBLE);
        } else if (mBoardPayContainer.getVisibility() == View.VISIBLE) {
            mBoardPayContainer.setVisibility(View.INVISIBLE);
            finish();
            overridePendingTransition(R.anim.activity_bottom_show, R.anim.activity_bottom_hide);
        }
    }

    /**
     * Routes every bound click. Each way row restyles the button, moves the radio and sets payWay.
     */
    @OnClick({R.id.ll_close_boardPay, R.id.tv_transparentView, R.id.tv_board_way_wxpay, R.id.tv_board_way_alipay, R.id.ll_board_way_balance, R.id.btn_board_pay, R.id.tv_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close_boardPay:
                hideBoard();
                break;
            // Taps on the transparent area are consumed and do nothing, so they do not close the
            // sheet.
            case R.id.tv_transparentView:
                break;
            case R.id.tv_board_way_wxpay:
                // wxpay and alipay need no pay password, so the button always gets the enabled
                // look.
                updatePayButton(true);
                selectPayWay(mIvRadiobtnWxpay);
                payWay = PayType.wxPay;
                break;
            case R.id.tv_board_way_alipay:
                updatePayButton(true);
                selectPayWay(mIvRadiobtnAlipay);
                payWay = PayType.alipay;
                break;
            case R.id.ll_board_way_balance:
                // The balance row reuses the last known password state, which may still be false
                // while the query is pending.
                updatePayButton(passwordSet);
                selectPayWay(mIvRadiobtnBalance);
                payWay = PayType.balance;
                break;
            case R.id.btn_board_pay:
                // With balance chosen, a set password leads to the balance check and an unset one
                // opens GetAuthcodeActivity to set it. Any other way is submitted directly.
                if (TextUtils.isEmpty(payWay)) {
                    ToastUtils.showShort("请选择支付方式");
                } else {
                    if (payWay.equals(PayType.balance)) {
                        if (passwordSet) {
                            checkBalanceAndPay();
                        } else {
                            startActivity(new Intent(this, GetAuthcodeActivity.class).putExtra("page_type", 10005));
                        }
                    } else {
                        submitResult();
                    }
                }
                break;
            // showBalance turns this text's clickability on when the balance falls short and off
            // otherwise.
            case R.id.tv_balance:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    /**
     * Clears the running slide-in so the slide-out can start. Its end reaches onAnimationEnd,
     * which finishes the activity.
     */
    private void hideBoard() {
        mBoardPayContainer.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_view_hide);
        animation.setAnimationListener(this);
        animation.setFillAfter(true);
        animation.setDuration(400);
        mBoardPayContainer.setAnimation(animation);
    }

    /**
     * Returns the amount, balance and pay_way with RESULT_OK. The caller receives them once the
     * hide animation ends and finish runs.
     */
    private void submitResult() {
        Intent intent = new Intent();
        intent.putExtra("board_money", boardMoney);
        intent.putExtra("board_balance", boardBalance);
        intent.putExtra("pay_way", payWay);
        setResult(RESULT_OK, intent);
        hideBoard();
    }

    /**
     * An empty balance shows an error toast. Otherwise the balance and amount are compared as
     * doubles: "20" against "15.5" submits, while "10" against "15.5" shows the not-enough toast.
     */
    private void checkBalanceAndPay() {
        if (TextUtils.isEmpty(boardBalance)) {
            ToastUtils.showLong(getResources().getString(R.string.balance_pay_geterror));
        } else {
            if (Double.parseDouble(boardBalance) < Double.parseDouble(boardMoney)) {
                ToastUtils.showLong(getResources().getString(R.string.balance_pay_notenough));
            } else {
                submitResult();
            }
        }
    }

    /**
     * Back goes through the slide-out instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        hideBoard();
    }

    /**
     * 支付方式常量
     */
    private static class PayType {
        /**
         * These are the strings put under pay_way and compared with payWay through equals.
         */
        public static String wxPay   = "2";
        public static String alipay  = "1";
        public static String balance = "0";
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计页面使用的时间
        MobclickAgent.onPause(this);
    }

    /**
     * Re-reads the new Intent when the activity is reused. payWay and the radio images keep their
     * old state wherever initFromIntent does not set them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initFromIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计页面使用的时间
        MobclickAgent.onResume(this);
    }

    /**
     * Clears the local database, signs off the analytics profile, posts EventFinishActivity for
     * its subscribers and resets the first-go flag. It then opens LoginActivity with CLEAR_TOP and
     * finishes this screen.
     */
    public void logout() {
        DbHelper.clearAll();
        MobclickAgent.onProfileSignOff();
        EventBus.getDefault().post(new EventFinishActivity(true));
        SpHelper.setFirstGo(false);
        final Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
    }

}

/*
 * Withdrawal screen: it shows the withdrawable balance passed in by the caller, checks the phone
 * account and amount, asks for the pay password on a separate screen, and then hands off to the
 * presenter for a chain of requests. Control runs click, password screen, onActivityResult,
 * presenter.checkPayPassword, submitWithdraw, presenter.withdraw, then onWithdrawResult. The
 * account and amount are kept in fields because submitWithdraw runs later, after the password
 * round trip. If the server reports no pay password, a dialog offers to go and set one.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;

import java.math.BigDecimal;

public class TiXianActivity extends BaseActivity<TiXianPresenter> implements TiXianContract.View, TextDialog.ButtonListener {

    @BindView(R.id.edtv_account)
    EditText mEdtvAccount;
    @BindView(R.id.edtv_tixianMoney)
    EditText mEdtvTixianMoney;
    @BindView(R.id.tv_canTixianMoney)
    TextView mTvCanTixianMoney;
    @BindView(R.id.tv_tixian)
    TextView mTvTixian;

    /**
     * Snapshot of the amount text, taken on the withdraw click and read again by submitWithdraw,
     * so edits made after the click are not sent.
     */
    private String money;
    private String account;
    /**
     * Balance string from the launching intent, parsed both for display and for the upper-bound
     * check.
     */
    private String balance;

    @Override
    protected TiXianPresenter createPresenter() {
        // Presenter creation goes through buildPresenter, so overriding that method supplies a
        // different presenter.
        return buildPresenter();
    }

    protected TiXianPresenter buildPresenter() {
        return new TiXianPresenter(simpleName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.tixian);

        // An empty or missing extra ends the screen here, before the pay-password status request
        // is sent.
        balance = getIntent().getStringExtra("data_string");
        if (TextUtils.isEmpty(balance)) {
            showMessageToast("数据异常，请重试");
            finish();
            return;
        }

        // Asks the server whether a pay password exists; the reply may open the set-password
        // dialog while the user is still typing.
        presenter.loadBalance();

        Double aDouble = Double.valueOf(balance);
        BigDecimal bigDecimal = BigDecimal.valueOf(aDouble);
        // Rounds half-up to two places for display only. For example, "123.456" shows as 123.46,
        // while "12.5" shows as 12.5 because a double prints no trailing zero.
        double bigDecimalMoney = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTvCanTixianMoney.setText("可提现金额:" + bigDecimalMoney + "元");
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("余额提现");
        setLeftIcon(R.mipmap.ic_back_black);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian:
                money = mEdtvTixianMoney.getText().toString();
                account = mEdtvAccount.getText().toString();
                // The phone-format check runs first, and an empty string fails it, so an empty
                // account gets this message.
                if (!RegexUtils.isMobileExact(account)) {
                    showMessageToast("请确认手机号是否正确");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    showMessageToast("支付账户不能为空");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    showMessageToast("提现金额不能为空");
                    return;
                }
                double tixianMoney;
                try {
                    tixianMoney = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    showMessageToast("请输入正确的提现金额");
                    return;
                }
                // The comparison uses the raw balance string from the intent, not the rounded
                // display value.
                double balanceMoney = Double.parseDouble(balance);
                if (tixianMoney>balanceMoney) {
                    showMessageToast("可提现金额不足");
                    return;
                }

                // The amount must be at least 300 and no more than the balance. With a balance of
                // 500, an input of 250 stops here, 600 stops at the balance check above, and 400
                // goes on.
                if (tixianMoney<300) {
                    showMessageToast("提现金额不能小于300");
                    return;
                }

                // Request code 1001 ties this launch to the branch in onActivityResult.
                startActivityForResult(new Intent(this, InputPwdActivity.class), 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold; a cancelled password screen leaves the form as it was.
        if (resultCode == RESULT_OK && data != null && requestCode == 1001) {
            String pwd = data.getStringExtra("pwd");
            presenter.checkPayPassword(pwd);
        }
    }

    @Override
    public void submitWithdraw() {
        // Sends the values captured at click time, not the current contents of the text boxes.
        presenter.withdraw(account, money);
    }

    @Override
    public void onWithdrawResult(String info) {
        showMessageToast(info);
        finish();
    }

    @Override
    public void onNoPayPassword() {
        showSetPayPasswordDialog();
    }

    private void showSetPayPasswordDialog() {
        // Clears the loading indicator first, since LoadBalanceCallback does not hide it on the
        // no-password path.
        hideLoading();
        new TextDialog.Builder(this)
                .setContent("您未设置支付密码，是否跳转到设置支付密码界面")
                .setListener(this)
                .create().show();
    }

    @Override
    public void onSelect(int po) {
    }

    @Override
    public void onConfirmClick() {
        // Both dialog buttons close this screen: confirm does so after opening the code screen
        // with page_type 10005, and cancel does so directly.
        Intent intent = new Intent(this, GetAuthcodeActivity.class);
        intent.putExtra("page_type", 10005);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCancelClick() {
        finish();
    }
}

/*
 * Displays the outcome of a payment from Intent extras: success flag, amount, optional time,
 * project and payment-type code. All views are filled once in initView; the screen sends no
 * requests and its presenter has no behaviour.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.iv_pay_result)
    ImageView     ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView      tvPayResult;
    @BindView(R.id.tv_pay_type)
    TextView      tvPayType;
    @BindView(R.id.tv_money)
    TextView      tvMoney;
    @BindView(R.id.tv_project)
    TextView      tvProject;
    @BindView(R.id.tv_time)
    TextView      tvTime;

    private boolean paySuccess;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pay_result);
    }

    @Override
    protected BasePresenter createPresenter() {
        // An empty anonymous presenter fills the createPresenter slot, since this screen loads
        // nothing.
        return new BasePresenter() {

        };
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("交易状态");
        setLeftIcon(R.mipmap.ic_back_black);

        Intent intent = getIntent();
        // A missing pay_result extra defaults to false, so the failure text and icon are shown.
        paySuccess = intent.getBooleanExtra("pay_result", false);
        if (paySuccess) {
            tvPayResult.setText("交易成功");
            ivPayResult.setImageDrawable(getResources().getDrawable(R.mipmap.ic_pay_success));
        } else {
            tvPayResult.setText("交易失败");
            ivPayResult.setImageDrawable(getResources().getDrawable(R.mipmap.ic_pay_fail));
        }

        // The amount string is shown as sent, followed by the yuan suffix.
        tvMoney.setText(getIntent().getStringExtra("money") + "元");

        // The time row is made visible only when a non-empty time is supplied; otherwise its
        // visibility stays as the layout sets it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("time"))) {
            mRlTime.setVisibility(View.VISIBLE);
            tvTime.setText(getIntent().getStringExtra("time"));
        }

        tvProject.setText(getIntent().getStringExtra("project"));

        String payType = getIntent().getStringExtra("pay_type");
        String payTypeStr = "";
        // Codes 0, 1, 2 and 4 map to fixed labels; any other code, 3 included, leaves the payment
        // type blank.
        switch (payType) {
            case "0":
                payTypeStr = "余额";
                break;
            case "1":
                payTypeStr = "支付宝";
                break;
            case "2":
                payTypeStr = "微信";
                break;
            case "4":
                payTypeStr = "会员卡";
                break;
            default:
                break;
        }
        tvPayType.setText(payTypeStr);
    }

    @Override
    protected void initData() {

    }
}

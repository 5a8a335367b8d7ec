/*
 * Shows the receipt for a completed pay-at-shop order passed in the "maidanResult" intent extra.
 * When a positive red packet amount arrives in "data_string", it first opens the red packet
 * screen. initView fills the labels from the order, and the time label shows the device's current
 * time, not a time taken from the order.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.pay.maidanPayResult;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.RedPachage.RedPackage;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitH5Bean;

public class MaidanPayResultActivity extends BaseActivity {


    @BindView(R.id.tv_pay_shopname)
    TextView tvPayShopname;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_realmoney)
    TextView tvPayRealmoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_indentno)
    TextView tvPayIndentno;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_pay_result_maidan);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen makes no requests, so an empty anonymous presenter satisfies the base class.
        return new BasePresenter() {
        };
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("买单凭证");
        setLeftIcon(R.mipmap.ic_back_black);
        OrderCommitH5Bean orderCommitH5Bean = (OrderCommitH5Bean) getIntent().getSerializableExtra("maidanResult");
        String redPackageMoney = getIntent().getStringExtra("data_string");
        // The amount must parse as a number. For example, "2.5" starts RedPackage with the same
        // string, while "0" or an empty value skips it; either way the receipt labels are filled
        // afterwards.
        if (!TextUtils.isEmpty(redPackageMoney) && Double.parseDouble(redPackageMoney) > 0) {
            Intent intent = new Intent(this, RedPackage.class);
            intent.putExtra("data_string", redPackageMoney);
            startActivity(intent);
        }
        tvPayShopname.setText(orderCommitH5Bean.getShopName());
        tvPayMoney.setText(orderCommitH5Bean.getAllMoney());
        tvPayRealmoney.setText(orderCommitH5Bean.getRealPayMoney());
        tvPayTime.setText(TimeUtils.getNowString());
        tvPayIndentno.setText(orderCommitH5Bean.getIndentNo());

        // Only wxPay, alipay and yuE map to a label; any other code leaves the pay type text as
        // the layout set it.
        switch (orderCommitH5Bean.getPayType()) {

            case "wxPay":
                tvPayType.setText("微信支付");
                break;
            case "alipay":
                tvPayType.setText("支付宝支付");
                break;
            case "yuE":
                tvPayType.setText("余额支付");
                break;
        }
    }

    @Override
    protected void initData() {

    }


}

/*
 * Payment-result screen. It shows the amount from the money extra and keeps the recordId extra for
 * later. The back-to-main button shows loading, then after 2000 ms on the handler opens
 * MainActivity with position "1" and finishes. The view-order button opens OrderDetailsActivity
 * with the recordId and finishes at once. onDestroy removes all pending handler work, so the
 * delayed launch does not run if the screen is destroyed first.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.cosPayResult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

// 支付结果页面。
// 上个页面会把数据传过来。
public class CosPayResultActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_cos_pay_result);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter logic; an empty anonymous BasePresenter satisfies the base
        // class.
        return new BasePresenter() {
        };
    }    private String recordId;


    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("交易状态");
        setLeftIcon(R.mipmap.ic_back_black);
        // recordId is null if the extra is missing, and it is passed unchanged to
        // OrderDetailsActivity.
        recordId = getIntent().getStringExtra("recordId");
        tvMoney.setText(getIntent().getStringExtra("money"));
    }


    @Override
    protected void initData() {

    }



    @OnClick({R.id.tv_start_main, R.id.tv_look_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_main:
                // 延时启动主页面，并结束当前页面
                showLoading();
                // The launch is posted to the handler rather than run at once, so the loading
                // indicator stays visible for the delay.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Bundle bundle = new Bundle();
                        // The position is passed as the String "1", not as an int.
                        bundle.putString("position","1");
                        openActivityWithBundle(MainActivity.class,bundle);
                        CosPayResultActivity.this.finish();
                    }
                },2000);
                break;
            case R.id.tv_look_order:
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("recordId", recordId);
                startActivity(intent);
                this.finish();
                break;

        }
    }
    /**
     * Field initializers run at construction even though this one is declared last, so the handler
     * exists before any click or onDestroy uses it.
     */
    Handler handler = new Handler();
}

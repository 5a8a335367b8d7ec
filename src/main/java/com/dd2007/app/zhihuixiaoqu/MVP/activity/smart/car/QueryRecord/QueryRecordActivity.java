/*
 * Switches between a payment-records fragment and a parking-records fragment inside one container,
 * driven both by a TabLayout and by two text buttons. Each show method creates its fragment on
 * first use under a fixed tag, hides every fragment that exists, then shows its own, all in one
 * transaction, so at most one is visible. The fragment fields are shared state: initView first
 * restores them by tag, and a show method adds a fragment only while its field is still null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag.ParkRecordFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag.PaymentRecordFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class QueryRecordActivity extends BaseActivity implements QueryRecordContract.View {

    @BindView(R.id.tv_payment_records)
    TextView tvPaymentRecords;
    @BindView(R.id.tv_park_records)
    TextView tvParkRecords;

    @BindView(R.id.container)
    FrameLayout mFrameLayout;
    @BindView(R.id.records_park)
    TabLayout recordsPark;

    private FragmentManager fragmentManager;
    private PaymentRecordFragment paymentFragment;  //缴费记录
    private ParkRecordFragment parkFragment;    //停车记录

    private int selectedTab = 1;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_car_query_record);
    }

    protected QueryRecordPresenter buildPresenter() {
        return new QueryRecordPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("查询记录");

        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored any fragments added earlier.
        paymentFragment = (PaymentRecordFragment) fragmentManager.findFragmentByTag("payment");
        parkFragment = (ParkRecordFragment) fragmentManager.findFragmentByTag("park");
        // addTab selects the first tab added, but the listener is registered afterwards, so no
        // selection callback fires for it; that is why initView ends by calling showPaymentRecords
        // directly.
        recordsPark.addTab(recordsPark.newTab().setText("缴费记录"));
        recordsPark.addTab(recordsPark.newTab().setText("停车记录"));

        recordsPark.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by their text, so this must match the first tab's text
                // exactly; any other tab shows parking records.
                if (tab.getText().equals("缴费记录")){
                    showPaymentRecords();
                }else{
                    showParkRecords();
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        showPaymentRecords();
    }

    @OnClick({R.id.tv_payment_records, R.id.tv_park_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payment_records:   //缴费记录
                updateTabStyle(tvPaymentRecords, tvParkRecords);
                // Set after updateTabStyle, which clears only the deselected button's background,
                // so the selected one ends with the green drawable.
                tvPaymentRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorleft));

                showPaymentRecords();

                break;
            case R.id.tv_park_records:  //停车记录
                updateTabStyle(tvParkRecords, tvPaymentRecords);
                tvParkRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorright));

                showParkRecords();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 状态更新的通用方法
     */
    private void updateTabStyle(TextView selected, TextView deselected) {
        // Only the text colour of the selected view changes here; its background is left to the
        // caller.
        selected.setTextColor(getResources().getColor(R.color.white));
        deselected.setTextColor(getResources().getColor(R.color.themeGreen));
        deselected.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * 缴费记录
     */
    private void showPaymentRecords() {
        selectedTab = 1;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (paymentFragment == null) {
            paymentFragment = PaymentRecordFragment.newInstance("缴费记录");
            // The tag "payment" is what initView looks up after recreation, so both must stay in
            // step.
            transaction.add(R.id.container, paymentFragment, "payment");
        }
        // Transaction operations run in order, so hiding after the add and before the show leaves
        // the chosen fragment shown and the other hidden.
        hideFragments(transaction);
        transaction.show(paymentFragment);

        // commitAllowingStateLoss does not throw if the activity state is already saved, but then
        // this change may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 停车记录
     */
    private void showParkRecords() {
        selectedTab = 2;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Created on first use and reused after that, as in showPaymentRecords.
        if (parkFragment == null) {
            parkFragment = ParkRecordFragment.newInstance("停车记录");
            // Tag "park" pairs with the lookup in initView.
            transaction.add(R.id.container, parkFragment, "park");
        }
        hideFragments(transaction);
        transaction.show(parkFragment);

        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏
     */
    public void hideFragments(FragmentTransaction ft) {
        // Each fragment field is non-null only after its first show call or a restore by tag,
        // hence the checks.
        if (ft != null) {
            if (null != paymentFragment) {
                ft.hide(paymentFragment);
            }
            if (null != parkFragment) {
                ft.hide(parkFragment);
            }
        }
    }
}

/*
 * Hosts five order list tabs in a ViewPager and opens on the tab index passed as show_num,
 * switching to it again when a new intent arrives. The activity stays subscribed to EventBus from
 * onCreate until onDestroy. A successful payment event opens the pay result screen and sets
 * needRefresh, which makes each tab reload its first page on later resumes. An intent carrying a
 * positive CrashMoney amount also opens the red package screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_type_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.RedPachage.RedPackage;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.cosPayResult.CosPayResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new.OrderListNewFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.TabFragmentAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderTypeNewActivity extends BaseActivity<OrderTypeNewPresenter> implements IOrderTypeNewView {

    @BindView(R.id.tab_order_type)
    TabLayout tabLayout;
    @BindView(R.id.vp_order_type)
    ViewPager viewPager;
    /**
     * Tab index to show, read from the intent and applied both in handleIntent and at the end of
     * initView.
     */
    private int showNum;
    private List<Fragment> fragments;
    private List<String> titles;
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_type);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Set by a successful payment; once true, every later onResume reloads all tabs.
     */
    boolean needRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            for (int i = 0; i < fragments.size(); i++) {
                // The cast requires every entry in fragments to be an OrderListNewFragment, as
                // initView builds them.
                OrderListNewFragment fragment = (OrderListNewFragment) fragments.get(i);
                if (fragment != null) {
                    fragment.reloadFirstPage();
                }
            }
        }
    }

    private void handleIntent(Intent intent) {
        if (null != intent) {
            // A missing extra falls back to tab 0, the first tab.
            showNum = intent.getIntExtra("show_num", 0);
            // viewPager may still be null when this runs from onCreate; initView applies showNum
            // itself for that case.
            if (null != viewPager) {
                viewPager.setCurrentItem(showNum);
            }
            // Called for every intent, so each new intent with a positive amount opens the red
            // package screen again.
            openRedPackage(intent.getStringExtra("CrashMoney"));
        }
    }

    /*
     * 支付结果回调
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        // Success marks the tabs for reload and opens the result screen; failure shows the event's
        // state as a message toast.
        if (event.isSuccess()) {
            needRefresh = true;
            openPayResult(event.isSuccess(), event.getRecordId(), event.getMoney());
        } else {
            showMessageToast(event.getState());
        }
    }

    private void openPayResult(boolean success, String orderId, String money) {
        // Posts an empty DataBean on the default bus before opening the result screen, reaching
        // any subscriber to that type.
        EventBus.getDefault().post(new CosOrderListResponse.DataBean());
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", success);
        bundle.putString("money", money);
        bundle.putString("recordId", orderId);
        openActivityWithBundle(CosPayResultActivity.class, bundle);
    }

    private void openRedPackage(String money) {
        // Opens only for a non-empty amount that parses above zero: "5.5" opens it and "0" does
        // not. parseDouble throws on text that is not a number.
        if (!TextUtils.isEmpty(money) && Double.parseDouble(money) > 0) {
            Intent intent = new Intent(this, RedPackage.class);
            intent.putExtra("data_string", money);
            startActivity(intent);
        }
    }


    protected OrderTypeNewPresenter buildPresenter() {
        return new OrderTypeNewPresenter();
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("我的订单");
        setLeftIcon(R.mipmap.ic_back_black);
        fragments = new ArrayList<>();
        // fragments and titles must keep the same length and order, since TabFragmentAdapter pairs
        // them by index. The argument strings go to newInstance unchanged.
        fragments.add(OrderListNewFragment.newInstance(""));
        fragments.add(OrderListNewFragment.newInstance("0"));
        fragments.add(OrderListNewFragment.newInstance("3"));
        fragments.add(OrderListNewFragment.newInstance("2"));
        fragments.add(OrderListNewFragment.newInstance("4"));
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待收货");
        titles.add("待服务");
        titles.add("待评价");
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Applies showNum here as well, covering the case where handleIntent ran while viewPager
        // was still null.
        viewPager.setCurrentItem(showNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.message.MessageActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney.MyMoneyActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.OneCardActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.setting.SettingActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_refundlist.OrderRefundListActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_type_new.OrderTypeNewActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon.CouponActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.MainUserOrderState;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MainHomeTypeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 * The signed-in user's name and phone from the cached user, the order-state row and the entries
 * to the user's own screens. It loads nothing from the network, so it has no presenter.
 */
public class MainUserFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private Activity activity;
    private TextView tvUserName;
    private TextView tvUserPhone;

    public MainUserFragment() {
    }

    public static MainUserFragment newInstance(String type) {
        MainUserFragment fragment = new MainUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_user, container, false);
        applyStatusBarHeight(rootView, activity);
        initViews();
        initData();
        return rootView;
    }

    @Override
    protected void initViews() {
        tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
        tvUserPhone = (TextView) rootView.findViewById(R.id.tv_user_phone);

        // 订单状态：待付款、待收货、待服务、待评价对应我的订单的第1~4个标签，退款/售后单独一页
        List<MainHomeTypeBean> orderStates = new ArrayList<>();
        orderStates.add(new MainHomeTypeBean(R.mipmap.ic_order_wait_pay, "待付款"));
        orderStates.add(new MainHomeTypeBean(R.mipmap.ic_order_wait_receive, "待收货"));
        orderStates.add(new MainHomeTypeBean(R.mipmap.ic_order_wait_service, "待服务"));
        orderStates.add(new MainHomeTypeBean(R.mipmap.ic_order_wait_evaluate, "待评价"));
        orderStates.add(new MainHomeTypeBean(R.mipmap.ic_order_refund, "退款/售后"));
        RecyclerView rvOrderState = (RecyclerView) rootView.findViewById(R.id.rv_order_state);
        rvOrderState.setLayoutManager(new GridLayoutManager(activity, orderStates.size()));
        rvOrderState.setNestedScrollingEnabled(false);
        MainUserOrderState orderStateAdapter = new MainUserOrderState(orderStates);
        rvOrderState.setAdapter(orderStateAdapter);
        orderStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 4) {
                    openActivity(OrderRefundListActivity.class);
                } else {
                    openOrders(position + 1);
                }
            }
        });

        rootView.findViewById(R.id.ll_user_info).setOnClickListener(this);
        rootView.findViewById(R.id.tv_all_order).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_house).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_money).setOnClickListener(this);
        rootView.findViewById(R.id.ll_one_card).setOnClickListener(this);
        rootView.findViewById(R.id.ll_coupon).setOnClickListener(this);
        rootView.findViewById(R.id.ll_message).setOnClickListener(this);
        rootView.findViewById(R.id.ll_setting).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showUser();
    }

    /**
     * The profile screen updates the cached user, so the header is read again whenever the tab
     * comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    private void showUser() {
        if (tvUserName == null) {
            return;
        }
        UserBean user = BaseApplication.getUser();
        if (user != null) {
            tvUserName.setText(user.getUserName());
            tvUserPhone.setText(user.getPhone());
        }
    }

    /**
     * show_num selects the tab of 我的订单: 0 全部, 1 待付款, 2 待收货, 3 待服务, 4 待评价.
     */
    private void openOrders(int showNum) {
        Bundle bundle = new Bundle();
        bundle.putInt("show_num", showNum);
        openActivity(OrderTypeNewActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_info:
                openActivity(UserInfoActivity.class);
                break;
            case R.id.tv_all_order:
                openOrders(0);
                break;
            case R.id.ll_my_house:
                openActivity(MyHouseActivity.class);
                break;
            case R.id.ll_my_money:
                openActivity(MyMoneyActivity.class);
                break;
            case R.id.ll_one_card:
                openActivity(OneCardActivity.class);
                break;
            case R.id.ll_coupon:
                openActivity(CouponActivity.class);
                break;
            case R.id.ll_message:
                openActivity(MessageActivity.class);
                break;
            case R.id.ll_setting:
                openActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }
}

/*
 * Lists the user's coupons requested with status "0" and sends taps on a coupon's child views to
 * either a store page or CouponShopActivity. initView sets up the list and then asks
 * CouponPresenter for the coupons. The presenter's callback calls showCoupons, which replaces the
 * adapter's data. A tap on tv_coupon_out opens CouponOutActivity, which reuses the same layout and
 * presenter with status "1".
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.couponShop.CouponShopActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.ListCouponAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

import java.util.List;

public class CouponActivity extends BaseActivity<CouponPresenter> implements BaseQuickAdapter.OnItemChildClickListener, CouponContract.CouponContractView {


    @BindView(R.id.rv_usable_coupon)
    RecyclerView rvUsableCoupon;

    /**
     * Starts empty, so the empty_data view shows until showCoupons delivers items. The callback
     * skips showCoupons for an empty result, which leaves that view in place.
     */
    private ListCouponAdapter couponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_coupon);
    }

    @Override
    protected CouponPresenter buildPresenter() {
        return new CouponPresenter(simpleName);
    }

    @Override
    protected void initView(){
        adjustStatusBar(this);

        setTitleText("优惠券");
        setLeftIcon(R.mipmap.ic_back_black);

        rvUsableCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new ListCouponAdapter();
        couponAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        // The activity itself handles child-view clicks from the list rows.
        couponAdapter.setOnItemChildClickListener(this);
        rvUsableCoupon.setAdapter(couponAdapter);

        // The load starts here after the adapter is attached, so showCoupons always has an adapter
        // to fill.
        presenter.loadCoupons("0");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showCoupons(List<PreferentialListBean> list) {
        // setNewData replaces the whole list rather than appending to it.
        couponAdapter.setNewData(list);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the bean from the adapter's current data, so position matches what is on screen.
        PreferentialListBean bean = (PreferentialListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // Type 1 opens StoreInfoActivity with the coupon's shopId. Type 2 opens CouponShopActivity
        // with the coupon id as preferentialId. Any other type does nothing.
        switch (bean.getPreferentialType()){
            case 1:
                bundle.putString("shopId",bean.getShopId());
                openActivityWithBundle(StoreInfoActivity.class,bundle);
                break;

            case 2:
                bundle.putString("preferentialId",bean.getId());
                openActivityWithBundle(CouponShopActivity.class,bundle);
                break;

            default:
                break;
        }
    }


    @OnClick(R.id.tv_coupon_out)
    public void onViewClicked() {
        openActivity(CouponOutActivity.class);

    }
}

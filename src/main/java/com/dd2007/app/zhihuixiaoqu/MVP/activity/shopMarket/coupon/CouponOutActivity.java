/*
 * Shows the coupons requested with status "1", using the same activity_coupon layout and
 * CouponPresenter as CouponActivity. It uses ListCouponOutAdapter and hides the tv_coupon_out
 * button, which is the link that leads to this screen. The list loads once in initView and is
 * replaced when the callback calls showCoupons. Taps on child views are routed by coupon type, the
 * same way as in CouponActivity.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.couponShop.CouponShopActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.ListCouponOutAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

import java.util.List;

public class CouponOutActivity extends BaseActivity<CouponPresenter> implements BaseQuickAdapter.OnItemChildClickListener, CouponContract.CouponContractView {

    private ListCouponOutAdapter couponAdapter;

    @BindView(R.id.rv_usable_coupon)
    RecyclerView rvUsableCoupon;
    /**
     * Bound only so initView can hide it; no click handler is attached to it here.
     */
    @BindView(R.id.tv_coupon_out)
    TextView tvCouponOut;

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
        // Hidden because in the shared layout this is the button that opens this screen.
        tvCouponOut.setVisibility(View.GONE);

        rvUsableCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new ListCouponOutAdapter();
        // The empty view shows until data arrives, and stays when the callback finds no coupons.
        couponAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        couponAdapter.setOnItemChildClickListener(this);
        rvUsableCoupon.setAdapter(couponAdapter);

        // Requested after the adapter is attached, so showCoupons has an adapter to fill.
        presenter.loadCoupons("1");
    }

    @Override
    protected void initData() {

    }


    @Override
    public void showCoupons(List<PreferentialListBean> list) {
        // Replaces the list as a whole; earlier items are not kept.
        couponAdapter.setNewData(list);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PreferentialListBean bean = (PreferentialListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // Type 1 opens StoreInfoActivity with shopId, and type 2 opens CouponShopActivity with the
        // coupon id as preferentialId. Other types are ignored.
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

}

/*
 * Shows the goods that a coupon applies to. The coupon id comes from the launching intent, and
 * initView hands it to the presenter. The presenter's callback later returns the list through
 * showShops, which fills the adapter. Tapping a row opens either group-booking details or the
 * ordinary goods page, with the row's itemId passed as an extra.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.couponShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListCouponShopAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

public class CouponShopActivity extends BaseActivity implements CouponShopContract.CouponShopView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ListCouponShopAdapter adapter;
    private String preferentialId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_coupon_shop);
    }

    @Override
    protected CouponShopPresenter createPresenter() {
        // The presenter builds its model from simpleName, and CouponShopModel passes that value on
        // to RequestHelper.
        return new CouponShopPresenter(simpleName);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("适用商品");
        setLeftIcon(R.mipmap.ic_back_black);
        // The adapter is created before the coupon id is read and the load starts, so showShops
        // always has an adapter to fill.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListCouponShopAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This reads the outer adapter field, not the listener's parameter, and casts the
                // row at the clicked position to ShopItem.
                ShopItem item = (ShopItem) CouponShopActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(CouponShopActivity.this, ShopDetailsActivity.class);
                // Both intents are built up front with the same itemId, and only one of them is
                // started below.
                Intent groupBookingIntent = new Intent(CouponShopActivity.this, GroupBookingDetailsActivity.class);
                intent.putExtra("itemId", item.getItemId());
                groupBookingIntent.putExtra("itemId",item.getItemId());
                // activity type 4 opens the group booking details
                if (Integer.parseInt(item.getActivityType()) == 4) {
                    startActivity(groupBookingIntent);
                } else {
                    startActivity(intent);
                }

            }
        });
        // The coupon id is read here and sent straight to the presenter, so one load starts each
        // time the view is initialised.
        preferentialId = getIntent().getStringExtra("preferentialId");
        ((CouponShopPresenter) presenter).loadShops(preferentialId);
    }

    @Override
    public void showShops(ShopsBean data) {
        // setNewData replaces the whole list, and the click handler reads its ShopItem rows from
        // this same data by position.
        adapter.setNewData(data.getData());
    }
}

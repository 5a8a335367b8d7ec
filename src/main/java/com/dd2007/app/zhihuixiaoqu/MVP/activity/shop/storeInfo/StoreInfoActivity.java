/*
 * Shows one shop's page: a header with the shop's name, logo and distance from the user, and three
 * tabs (home, categories, shop) in a pager. initView reads the "shopId" extra, builds the tabs and
 * asks the presenter to load the shop details. The presenter later calls showStoreInfo, which
 * fills the header and hands the data to the shop tab. Header buttons act through onViewClicked,
 * and the call button only works once showStoreInfo has stored the data in storeInfo.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.search.SearchActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount.StoreDiscountFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort.StoreGoodsSortFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeMerchant.StoreMerchantFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.TabFragmentAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosStoreInfoResponse;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreInfoActivity extends BaseActivity implements StoreInfoContract.StoreInfoView {

    @BindView(R.id.tabLayout)                     TabLayout          tabLayout       ;
    @BindView(R.id.viewPage)                      ViewPager          viewPage        ;
    @BindView(R.id.iv_user_icon)                  CircleImageView    ivUserIcon      ;
    @BindView(R.id.iv_shopName)                   TextView           tvShopName      ;
    @BindView(R.id.tv_distance)                   TextView           tvDistance      ;
    @BindView(R.id.shoppingCart)                  LinearLayout       llShoppingCart  ;
    /**
     * Null until showStoreInfo runs, so any code that reads it must expect null while the request
     * is pending or after it fails.
     */
    private CosStoreInfoResponse.DataBean storeInfo ;
    /**
     * Kept as a field, unlike the other two tabs, because showStoreInfo must pass the loaded shop
     * data to this fragment.
     */
    private StoreMerchantFragment storeMerchantFragment ;
    private String shopId ;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_store_info);
    }

    /**
     * The tag given here (simpleName) goes on to the StoreInfoModel that the presenter builds.
     * initView casts presenter to StoreInfoPresenter to call loadStoreInfo.
     */
    protected StoreInfoPresenter buildPresenter() {
        return new StoreInfoPresenter(simpleName);
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
        adjustStatusBar(this);
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> objects = new ArrayList<>();
        objects.add("首页");
        objects.add("分类");
        objects.add("店铺");
        Intent intent = getIntent();
        // May be null if the caller sent no extra. It is passed unchanged to both tabs, the
        // request and the search screen.
        shopId = intent.getStringExtra("shopId");
        storeMerchantFragment = StoreMerchantFragment.newInstance("商家");
        fragmentList.add(StoreDiscountFragment.newInstance(shopId));
        fragmentList.add(StoreGoodsSortFragment.newInstance(shopId));
        fragmentList.add(storeMerchantFragment);
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, objects);
        viewPage.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPage);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third tab, the merchant fragment, so the cart button shows only
                // on the first two tabs.
                if (position == 2) {
                        llShoppingCart.setVisibility(View.GONE);
                } else {
                        llShoppingCart.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((StoreInfoPresenter) presenter).loadStoreInfo(shopId);
    }


    @Override
    protected void initData() {

    }

    /***
     * 解决状态栏和菜单栏重叠
     */
    @Override
    public void adjustStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBar = findViewById(R.id.StoreSysStatusBar);
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            // Only the height is set, to the status bar height. Below KitKat the view keeps the
            // size its layout gives it.
            params.width = 0;
            params.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(params);
        }
    }

    @OnClick({R.id.iv_left_back, R.id.iv_serviceMobile, R.id.search, R.id.shoppingCart, R.id.iv_IM})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_left_back:
                closePage();
                break;


            case R.id.iv_serviceMobile:
                // Also covers a tap before the shop details have loaded, when storeInfo is still
                // null.
                if (storeInfo == null || TextUtils.isEmpty(storeInfo.getServiceMobile())) {
                    showErrorToast("该店铺暂无联系方式");
                } else {
                    new TextDialog.Builder(getContext())
                            .setContent("确认呼叫：" + storeInfo.getServiceMobile())
                            .setListener(new TextDialog.ButtonListener() {
                                @Override
                                public void onConfirmClick() {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // does not place the call itself.
                                    Uri uri = Uri.parse("tel:" + storeInfo.getServiceMobile());
                                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                    startActivity(intent);
                                }

                                @Override
                                public void onSelect(int selectPosition) {

                                }

                                @Override
                                public void onCancelClick() {

                                }
                            })
                            .create().show();
                }

                break;

            case R.id.search:
                Bundle bundle = new Bundle();
                bundle.putString("shopId",shopId);
                openActivityWithBundle(SearchActivity.class,bundle);
                break;


            case R.id.shoppingCart:
                openActivity(ShoppingCartActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void showStoreInfo(CosStoreInfoResponse.DataBean data) {
        storeInfo = data ;
        tvShopName.setText(data.getShopName());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.ic_shopimg);
        requestOptions.placeholder(R.mipmap.ic_shopimg);
        Glide.with(this).load(data.getShopLogo()).apply(requestOptions).into(ivUserIcon);
        storeMerchantFragment.setShopInfo(data);
        String longitude = data.getLongitude();
        // The shop's "longitude" field is read as "lng,lat". Part 0 is passed as longitude and
        // part 1 as latitude, so a value with no comma throws on index 1.
        String[] longitudeStr = longitude.split(",");
        String[] latAndLng = BaseApplication.getInstance().getLatAndLng();
        // The device pair is passed in reverse: index 1 as longitude and index 0 as latitude.
        double distance = getDistance(Double.valueOf(longitudeStr[0]), Double.valueOf(longitudeStr[1]), Double.valueOf(latAndLng[1]), Double.valueOf(latAndLng[0]));
        // Above 1000 m the value is shown in km as a double, e.g. 2500 becomes "2.5KM". Exactly
        // 1000 stays in metres as "1000.0M", since a double prints with ".0".
        if (distance>1000) {
            tvDistance.setText("距离您" + distance / 1000 + "KM");
        }else {
            tvDistance.setText("距离您" + distance + "M");
        }
    }

    /**
     * Equatorial radius of the WGS84 ellipsoid in metres. Using a sphere of this radius makes
     * results slightly larger than a mean-radius sphere would.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    //返回单位是米
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
        // Haversine formula, giving the central angle in radians. For example, two points 1° of
        // latitude apart on the same meridian give a = 0.0174533, so s = a and s × radius is about
        // 111319.49 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算两点距离的公式
        s = s * EARTH_RADIUS;//弧长乘地球半径
        // Math.round returns a long, which is divided by the int 10000, so 111319.49 m becomes
        // 1113194908 / 10000 = 111319.
        s = Math.round(s * 10000d) / 10000;//整数除法，结果取整到米
        return s;
    }

    //改为弧度
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}

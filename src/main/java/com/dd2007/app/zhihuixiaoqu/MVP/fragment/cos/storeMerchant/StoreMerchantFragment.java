/*
 * Shows a shop's address, introduction and business week and hours, and dials its service number
 * on tap. The shop data is pushed in through setShopInfo, not loaded. onCreateView inflates the
 * layout, binds the views with ButterKnife, then lets initViews fill the text views from shopInfo.
 * For the text to appear, setShopInfo must therefore be called before the view is created. The
 * presenter it builds holds a model that makes no requests.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeMerchant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosStoreInfoResponse;

/**
 * 商家信息
 */
public class StoreMerchantFragment
        extends BaseFragment
        implements StoreMerchantContract.View {
    @BindView(R.id.tv_shopAddress)TextView tvShopAddress;
    @BindView(R.id.tv_shopIntroduce)TextView tvShopIntroduce;
    @BindView(R.id.tv_businessTime)TextView tvBusinessTime;
    private View rootView;
    /**
     * Set only by setShopInfo and null until then; while null, initViews leaves the views empty
     * and the phone button shows a failure message.
     */
    private CosStoreInfoResponse.DataBean shopInfo;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    public static StoreMerchantFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("type", tag);
        StoreMerchantFragment fragment = new StoreMerchantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) return;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_merchant, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        if (shopInfo==null) return;
        tvShopAddress.setText(shopInfo.getShopAddress());
        tvShopIntroduce.setText(shopInfo.getShopIntroduce());
        // Week and hours go on two lines joined by a newline; if either getter returns null,
        // string concatenation inserts the literal text "null".
        String bTime = shopInfo.getBusinessWeek()+"\n"+shopInfo.getBusinessHours();
        tvBusinessTime.setText(bTime);
    }

    protected StoreMerchantPresenter buildPresenter() {
        return new StoreMerchantPresenter(tag);
    }

    public void setShopInfo(CosStoreInfoResponse.DataBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    @OnClick(R.id.iv_serviceMobile)
    public void onViewClicked() {
        // A missing shop or an empty number stops here with a message, before any Uri is built.
        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getServiceMobile())) {
            showFailure("该店铺暂无联系方式");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is needed.
        Uri uri = Uri.parse("tel:"+shopInfo.getServiceMobile());
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(it);
    }
}

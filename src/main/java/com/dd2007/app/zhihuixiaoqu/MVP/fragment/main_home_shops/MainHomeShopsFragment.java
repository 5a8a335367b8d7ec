/*
 * Shows the shop items of one group, whose id arrives as the "type" argument, in a two-column grid
 * loaded six at a time. initViews requests page 1 through ShopsPresenter. The response comes back
 * through showShops, which replaces or appends adapter data and advances pageNum. The adapter's
 * load-more callback then requests whatever page pageNum names. Tapping an item opens a
 * group-booking screen or a regular detail screen, and when the page is hidden after being shown,
 * requests tagged tag + type are cancelled.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_shops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ShopItemRecyclerAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.zhihuixiaoqu.view.CustomLoadMoreView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged grid of the shop items of one group.
 */

public class MainHomeShopsFragment extends BaseFragment implements ShopsContract.ShopsView {

    /**
     * Host activity captured in onAttach; item clicks start the detail screens from it.
     */
    private Activity activity;
    /**
     * Null until onCreateView, so setUserVisibleHint ignores any hint that arrives before the view
     * exists.
     */
    private View rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String type;
    private boolean hintReceived;

    private ShopItemRecyclerAdapter shopAdapter;
    /**
     * Set when the page becomes visible and cleared when a later hide cancels its requests.
     */
    private boolean hasLoaded;
    /**
     * Next page to request, starting at 1; showShops advances it after each response that is not
     * the last page.
     */
    private int pageNum=1;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    public MainHomeShopsFragment() {
    }

    /**
     * The group id is stored under "type", which initViews reads back; the fragment must be
     * created this way, since initViews dereferences getArguments() without a check.
     */
    public static MainHomeShopsFragment newInstance(String type) {
        MainHomeShopsFragment fragment = new MainHomeShopsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (rootView == null) {
            return;
        }
        hintReceived = true;
        // Marks the page as shown so that the next hide cancels its requests.
        if (isVisibleToUser) {
            cancelShopRequests(true);
            hasLoaded = true;
        } else {
            // Only a page shown since the last hide cancels, so repeated hide hints cancel once.
            if (hasLoaded) {
                cancelShopRequests(false);
                hasLoaded = false;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_recyclerview, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    protected ShopsPresenter buildPresenter() {
        // The request tag joins the base tag and the group id, the same string cancelShopRequests
        // passes to cancelTag.
        return new ShopsPresenter(tag + type);
    }

    // Pending requests of this page are cancelled only when it becomes hidden
    private void cancelShopRequests(boolean cancel) {
        if (!cancel) {
            OkHttpUtils.getInstance().cancelTag(tag + type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        shopAdapter = new ShopItemRecyclerAdapter();
        // Two columns, so each page of six items fills three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        shopAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_shop, null));
        shopAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(shopAdapter);

        // Reset so the first response replaces the adapter data instead of appending to it.
        pageNum=1;
        type = getArguments().getString("type");
        Map<String, String> params = new HashMap<>();
        params.put("groupId", type);
        params.put("pageSize", "6");
        params.put("pageNum", pageNum+"");
        ((ShopsPresenter) presenter).loadShops(params);
    }

    @Override
    protected void initData() {
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoading();
                ShopItem data = (ShopItem) adapter.getData().get(position);
                Intent it = new Intent(activity, ShopDetailsActivity.class);
                Intent groupIntent = new Intent(activity, GroupBookingDetailsActivity.class);
                it.putExtra("itemId", data.getItemId());
                groupIntent.putExtra("itemId", data.getItemId());
                // The activity type is parsed as an integer: 4 opens the group-booking screen and
                // any other number opens the shop details screen, while a null or non-numeric
                // value throws NumberFormatException. Both intents carry the same itemId.
                if (Integer.parseInt(data.getActivityType()) == 4) {
                    activity.startActivity(groupIntent);
                } else {
                    activity.startActivity(it);
                }
            }
        });
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No increment here, because showShops already advanced pageNum after the previous
                // page, so this asks for the next one.
                Map<String, String> params = new HashMap<>();
                params.put("groupId", type);
                params.put("pageSize", "6");
                params.put("pageNum", pageNum+"");
                ((ShopsPresenter) presenter).loadShops(params);
            }
        }, recyclerView);
    }

    @Override
    public void showShops(ShopsBean shopsBean) {
        // Example with pageCount 3: page 1 sets the data and pageNum becomes 2; load-more fetches
        // page 2, appends it, and pageNum becomes 3; load-more fetches page 3, appends it, and 3
        // >= 3 ends loading.
        if (pageNum==1){
            shopAdapter.setNewData(shopsBean.getData());
            shopAdapter.loadMoreComplete();
        }else {
            shopAdapter.loadMoreComplete();
            shopAdapter.addData(shopsBean.getData());
        }
        // Once pageNum reaches the server's page count the adapter stops asking for more; a page
        // count of 0 also ends loading after the first page.
        if (pageNum>=shopsBean.getPageCount()){
            shopAdapter.loadMoreEnd();
        }else {
            pageNum++;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity.
        activity = (Activity) context;

    }

}

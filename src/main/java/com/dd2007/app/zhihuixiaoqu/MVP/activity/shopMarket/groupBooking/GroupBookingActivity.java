/*
 * Shows a paged list of group-buying listings and lets the user open one or search them. A keyword
 * may arrive in the launching intent (read in onCreate) or in a later intent (onNewIntent), and it
 * is sent with every page request. initData sets up pull-to-refresh and load-more, the list and
 * its click handling, then asks the presenter for page 1. The presenter answers through
 * showBookings, which appends each page to dataList and shows the empty-state views only while
 * dataList has no items.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.search.SearchActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.GroupBookingAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking.GroupBookingContract.GroupBookingView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewExclusiveBean;
import com.dd2007.app.zhihuixiaoqu.tools.ui.ItemSpacingDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 社区拼团
 */

public class GroupBookingActivity extends BaseActivity implements GroupBookingView {


    @BindView(R.id.group_booking_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.group_booking_SmartRefreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.goods_null_img)
    ImageView goodsNullImg;

    @BindView(R.id.goods_null_text)
    TextView goodsNullText;

    private GroupBookingAdapter adapter;
    /**
     * Holds every page loaded so far. It is the list given to the adapter and the list that item
     * clicks index into, so it is cleared and appended to in place rather than replaced.
     */
    private ArrayList<NewExclusiveBean.DataBean> dataList;

    /**
     * An empty keyword is left out of the request, so the default lists everything.
     */
    String searchName = ""; //搜索名称


    @Override
    protected GroupBookingPresenter createPresenter() {
        return new GroupBookingPresenter(SIMPLENAME);
    }


    @Override
    protected void initView() {
        adjustStatusBar(this); //设置沉浸式状态栏
        setTitleText("社区拼团");
        setLeftIcon(R.mipmap.ic_back_black);//返回图标
        setRightIcon(R.mipmap.main_home_icon_sousuo);
        // initData passes dataList to the adapter, so it must already be created by then.
        dataList = new ArrayList<>();
    }


    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        Bundle bundle = new Bundle();
        bundle.putString("shopType","GroupBooking");
        // The "shopType" value tells the search screen which kind of listing is being searched.
        openActivityWithBundle(SearchActivity.class, bundle);
    }

    /**
     * Starts at 1. Load-more raises it by one per request, so after two load-mores the next
     * request asks for page 3. Refresh and a new search reset it to 1.
     */
    private int pageNum = 1; //页码

    @Override
    protected void initData() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number goes up before the request is sent, and results are appended
                // after the items already shown.
                pageNum++;
                ((GroupBookingPresenter) presenter).loadBookings("4", pageNum, searchName);
                // The footer is closed as soon as the request is issued, not when the results
                // arrive.
                refreshlayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The old items are cleared before page 1 is fetched, so the refreshed results are
                // not added after stale rows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                ((GroupBookingPresenter) presenter).loadBookings("4", pageNum, searchName);
                refreshlayout.finishRefresh(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(15, 1, 15, 1));
        adapter = new GroupBookingAdapter(getContext(),dataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        adapter.setListener(new GroupBookingAdapter.GroupBookingItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is looked up in dataList, so it must match the rows the adapter is
                // showing.
                String itemId = dataList.get(position).getItemId(); //ITEM id
                Intent intent = new Intent(GroupBookingActivity.this, GroupBookingDetailsActivity.class); //打开新拼团详情
                intent.putExtra("itemId",itemId);
                startActivity(intent);
            }
        });

        showLoading();
        // The first load asks for the current pageNum, which is still 1 at this point, using any
        // keyword taken from the launching intent.
        dataList.clear();
        ((GroupBookingPresenter) presenter).loadBookings("4", pageNum, searchName);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the new intent has no "searchName", the previous keyword is kept and the list is
        // simply reloaded.
        if (intent.hasExtra("searchName")) {
            searchName = intent.getStringExtra("searchName"); //得到传值
        }
        showLoading();
        dataList.clear();
        adapter.notifyDataSetChanged();
        // A new search starts again from page 1 so pages from the old keyword are not mixed in.
        pageNum = 1; //分页自动默认
        ((GroupBookingPresenter) presenter).loadBookings("4", pageNum, searchName); //根据名称查询
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyword must be read before the layout is set so the first request in initData
        // already carries it.
        setCancelOnDestroy(false);
        if (getIntent().hasExtra("searchName")) { //是否存在搜索“searchName”
            searchName = getIntent().getStringExtra("searchName");
        }
        setContentLayout(R.layout.activity_groupbooking);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showBookings(NewExclusiveBean returnData) {
        // A null or empty page leaves the list as it is. An empty first page after a refresh
        // therefore shows the empty-state views, while an empty later page keeps the existing
        // rows.
        if (returnData.getData() != null && !returnData.getData().isEmpty()) {
            dataList.addAll(returnData.getData());
            adapter.notifyDataSetChanged();
        }
        if (dataList.size() == 0) {
            goodsNullImg.setVisibility(View.VISIBLE);
            goodsNullText.setVisibility(View.VISIBLE);
        } else {
            goodsNullImg.setVisibility(View.GONE);
            goodsNullText.setVisibility(View.GONE);
        }
    }
}

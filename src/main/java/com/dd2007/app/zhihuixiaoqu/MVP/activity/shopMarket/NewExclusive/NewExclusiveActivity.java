/*
 * Shows a two-column grid of new-user exclusive items loaded page by page, with pull-down refresh
 * and pull-up load-more. initData builds the list, adapter and listeners, then starts the first
 * load through the presenter. Each response arrives in showNewExclusive, which appends to dataList
 * and ends any refresh or load-more spinner. pageNum, dataList and searchName are shared by the
 * refresh, load-more, onNewIntent and initial-load paths. Each reset path clears the list and sets
 * pageNum back to 1 before it requests.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.NewExclusive;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.GroupBookingAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.NewExclusiveAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewExclusiveBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class NewExclusiveActivity extends BaseActivity<NewExclusivePresenter> implements NewExclusiveContract.NewExclusiveContractView {

    /**
     * Kept so every path can call notifyDataSetChanged after changing dataList in place.
     */
    private NewExclusiveAdapter adapter;
    /**
     * Page to request next: 1 after any reset and one higher per pull-up, so after two pull-ups
     * the request carries page 3.
     */
    private int pageNum = 1;
    /**
     * Handed to the adapter by reference, so it is cleared and appended to in place and the
     * adapter must be notified after each change.
     */
    private ArrayList<NewExclusiveBean.DataBean> dataList;

    /**
     * Sent with every load; while it stays empty the model adds no keyWord parameter, so the list
     * is unfiltered.
     */
    String searchName = "";

    @BindView(R.id.new_exclusive_recyclerview)
    RecyclerView newExclusiveRecyclerview;
    @BindView(R.id.new_exclusive_SmartRefreshLayout)
    SmartRefreshLayout newExclusiveSmartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelOnDestroy(false);
        // Reads the keyword from the launching Intent before the layout is set up; without the
        // extra the search stays empty.
        if(getIntent().hasExtra("searchName")){
            searchName = getIntent().getStringExtra("searchName");
        }
        setContentLayout(R.layout.activity_new_exclusive);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("searchName")) {
            searchName = intent.getStringExtra("searchName");
        }
        // Relies on initData having already created dataList and adapter. Old results are cleared
        // first so the new search's page 1 is not appended to the previous list.
        dataList.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        presenter.loadList("", pageNum, searchName);
    }

    @Override
    protected NewExclusivePresenter buildPresenter() {
        return new NewExclusivePresenter(simpleName);
    }

    @Override
    protected void initView(){
        adjustStatusBar(this);
        setTitleText("新人专享");
        setTitleColor(R.color.white);
        setTopBarColor(R.color.red_FF494B);
        setLeftIcon(R.mipmap.ic_back_white);
    }

    @Override
    protected void initData() {

        newExclusiveSmartRefreshLayout.setEnableRefresh(true);
        newExclusiveSmartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {//下拉
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 and clearing before the request keeps the refreshed first
                // page from landing after stale items.
                pageNum = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                presenter.loadList("",pageNum,searchName);
                newExclusiveSmartRefreshLayout.setEnableLoadMore(true);
            }
        });
        newExclusiveSmartRefreshLayout.setEnableLoadMore(true);
        newExclusiveSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {//上拉
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the next page is asked for; a page that
                // returns no items still leaves pageNum advanced.
                pageNum += 1;
                presenter.loadList("",pageNum,searchName);
            }
        });

        // Must exist before the adapter is built on it and before the first load appends to it.
        dataList = new ArrayList<>();

        // Two columns, filled row by row as the list scrolls vertically.
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        newExclusiveRecyclerview.setLayoutManager(manager);
        adapter = new NewExclusiveAdapter(getContext(),dataList);
        newExclusiveRecyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The position indexes dataList directly, so it is valid only while the adapter shows this
        // same list.
        adapter.setListener(new GroupBookingAdapter.GroupBookingItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("itemId",dataList.get(position).getItemId());
                bundle.putString("type","2");
                String dd=dataList.get(position).getActivityType();
                openActivityWithBundle(ShopDetailsActivity.class,bundle);
            }
        });
        // The loading indicator shown here is hidden by the presenter callback when the response
        // arrives. Clearing and setting page 1 makes this first request start from an empty list.
        showLoading();
        dataList.clear();
        pageNum = 1;
        presenter.loadList("", pageNum, searchName);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRightButtonClick(View rightButton) {
        super.onRightButtonClick(rightButton);
    }

    @BindView(R.id.new_exclusive_null_img)
    ImageView newExclusiveNullImg;
    @BindView(R.id.new_exclusive_null_text)
    TextView newExclusiveNullText;

    @Override
    public void showNewExclusive(NewExclusiveBean bean) {
        // Appends rather than replaces, so pages from 2 onward extend the list. Null or empty data
        // adds nothing.
        List<NewExclusiveBean.DataBean> data = bean.getData();
        if(data!=null && !data.isEmpty()){
            dataList.addAll(data);
        }
        // Both finish calls run whichever gesture started the request, so the spinner of either
        // one stops.
        newExclusiveSmartRefreshLayout.finishRefresh();
        newExclusiveSmartRefreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();

        // The empty state follows the accumulated list, not this page. If page 3 is empty but
        // pages 1 and 2 had items, the placeholder stays hidden.
        if (dataList.size() == 0) {
            newExclusiveNullText.setVisibility(View.VISIBLE);
            newExclusiveNullImg.setVisibility(View.VISIBLE);
        } else {
            newExclusiveNullText.setVisibility(View.GONE);
            newExclusiveNullImg.setVisibility(View.GONE);
        }

    }
}

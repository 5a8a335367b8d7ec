/*
 * Shows one tab of flash-sale items for a start and end date read from the fragment arguments.
 * States 0 and 1 show rows of up to three items, and state 2 shows a flat, clickable list.
 * initViews picks the adapter and requests page 1. initData sets up pull-to-refresh, which resets
 * to page 1, and load-more, which moves pageNum forward. Each page arrives in onListLoaded, which
 * adds it to dataList and groupedList, the lists the two adapters were built on. A successful
 * reminder reloads everything from page 1.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.marketing.vie_buying_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.VieBuyingAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.VieBuyingOpenAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.zhihuixiaoqu.tools.ui.ItemSpacingDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销 > 抢购 > fragment
 */
public class VieBuyingListFragment extends BaseFragment implements VieBuyingListContract.View{
    @BindView(R.id.vie_buying_list_recyckerview)
    RecyclerView vieBuyingListRecyckerview;  //recyclerview
    @BindView(R.id.vie_buying_list_SmartRefreshLayout)
    SmartRefreshLayout vieBuyingListSmartRefreshLayout;
    @BindView(R.id.vie_buying_null_img)
    ImageView vieBuyingGoodsNullImg;
    @BindView(R.id.vie_buying_null_text)
    TextView vieBuyingGoodsNullText;

    /**
     * Read from the "State" argument. A value other than 0, 1 or 2 matches no case in initViews,
     * so no adapter is set, but the first page is still requested.
     */
    private int state;//0、1 分组列表 2 普通列表
    private VieBuyingAdapter itemAdapter;
    private VieBuyingOpenAdapter groupAdapter;

    private String startDate, endDate;//开始时间 结束时间

    /**
     * Every request sends this value. Refresh and a successful reminder set it back to 1 before
     * loading, and load-more increments it first.
     */
    private int pageNum = 1; //默认第一页

    /**
     * Each inner list is one row of the grouped adapter and holds up to three items from the same
     * page. dataList holds the same items as one flat list.
     */
    private ArrayList<ArrayList<VieBuyingListBean.DataBean>> groupedList;  //用于多个分组的数据
    private ArrayList<VieBuyingListBean.DataBean> dataList;

    private View rootView;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vie_buying, container, false);
        ButterKnife.bind(this, rootView);
        setCancelOnDestroy(false);
        // initViews must run before initData because it creates dataList and groupedList, which
        // the refresh listener clears.
        initViews();
        initData();
        return rootView;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // getArguments() must not be null, or this line throws a NullPointerException. A missing
        // "State" key reads as 0, which selects the grouped layout.
        startDate = bundle.getString("Start");
        endDate = bundle.getString("End");
        state = bundle.getInt("State");

        Log.d("AAAAA", startDate + " ===  <---《开始于结束时间》--->  === " + endDate);

        dataList = new ArrayList<>();
        groupedList = new ArrayList<>();
        switch (state){
            case 0:// 0、1 每三个一组 VieBuyingOpenAdapter
            case 1:
                LinearLayoutManager groupedLayoutManager = new LinearLayoutManager(getContext());
                groupedLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                vieBuyingListRecyckerview.setLayoutManager(groupedLayoutManager);
                groupAdapter  = new VieBuyingOpenAdapter(getContext(), groupedList);
                vieBuyingListRecyckerview.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();

                break;
            case 2://2 不分组
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                vieBuyingListRecyckerview.setLayoutManager(linearLayoutManager);
                itemAdapter = new VieBuyingAdapter(getContext(), dataList);
                vieBuyingListRecyckerview.setAdapter(itemAdapter);
                vieBuyingListRecyckerview.addItemDecoration(new ItemSpacingDecoration(15,1,15,1));
                itemAdapter.notifyDataSetChanged();
                itemAdapter.setItemClickListener(new VieBuyingAdapter.VieBuyingItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes dataList directly, because this adapter was built on
                        // that flat list.
                        String itemId = dataList.get(position).getItemId();
                        Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
                        intent.putExtra("itemId", itemId);
                        startActivity(intent);
                    }
                });

                //点击提醒按钮
                itemAdapter.setRemindClickListener(new VieBuyingAdapter.VieBuyingRemindListener() {
                    @Override
                    public void onRemindClick(int position) {
                        Log.d("AAAAA","提醒我");
                        // The item's current isRemind value is sent as the status. The list is
                        // reloaded only if onRemindResult reports success.
                        String spuId = dataList.get(position).getSpuId();
                        int isRemind = dataList.get(position).getIsRemind();
                        ((VieBuyingListPresenter) presenter).remind(spuId, isRemind + "");
                        itemAdapter.notifyItemChanged(position);
                        showLoading();
                    }
                });
                break;
        }

        showLoading();
        ((VieBuyingListPresenter) presenter).loadList(startDate, endDate, pageNum+"");
    }

    @Override
    protected void initData() {
        //开启下拉刷新
        vieBuyingListSmartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        vieBuyingListSmartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {//监听刷新事件
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Both lists are emptied before the request so the old rows disappear at once.
                // groupedList has to be cleared here, because onListLoaded clears only dataList
                // when it receives page 1.
                dataList.clear();
                groupedList.clear();
                if(itemAdapter != null){
                    itemAdapter.notifyDataSetChanged();
                }else if(groupAdapter != null){
                    groupAdapter.notifyDataSetChanged();
                }
                pageNum = 1;
                ((VieBuyingListPresenter) presenter).loadList(startDate, endDate, pageNum+"");
            }
        });
        //上拉加载
        vieBuyingListSmartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        vieBuyingListSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNum++;
                ((VieBuyingListPresenter) presenter).loadList(startDate, endDate, pageNum+"");
            }
        });
    }

    @Override
    protected VieBuyingListPresenter createPresenter() {
        // The request tag joins the inherited tag with startDate as it stands when this runs.
        return new VieBuyingListPresenter(tag + startDate);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onListLoaded(List<VieBuyingListBean.DataBean> dataBeanList) {
        // Both finish calls run for every delivered page, whichever gesture started the load.
        vieBuyingListSmartRefreshLayout.finishLoadMore(true);
        vieBuyingListSmartRefreshLayout.finishRefresh(true);
        hideLoading();

        // A null page leaves both lists unchanged, but the empty-state check below still runs.
        if (dataBeanList != null){
            // Clearing dataList here stops a repeated first load from adding the same rows twice.
            if(pageNum == 1){
                dataList.clear();
            }
            dataList.addAll(dataBeanList);

            // Only this page is split into rows of three. With 7 items, i=2 closes row [0..2] and
            // i=5 closes row [3..5]. Then i=6, the last index, closes the one-item row [6].
            // Grouping starts over with each page, so a page of 14 items ends with a row of two.
            ArrayList<VieBuyingListBean.DataBean> smallList = new ArrayList<>();
            for (int i = 0; i < dataBeanList.size(); i++) {
                smallList.add(dataBeanList.get(i));
                if(i%3 == 2){
                    groupedList.add(smallList);
                    smallList = new ArrayList<>();
                }else if(i == dataBeanList.size()-1){
                    groupedList.add(smallList);
                }
            }

            if(itemAdapter != null){
                itemAdapter.notifyDataSetChanged();
            }else if(groupAdapter != null){
                groupAdapter.notifyDataSetChanged();
            }
        }

        // 无商品 显示图片和文本内容
        if (dataList.size() == 0) {
            // The empty display depends on dataList across all pages, so an empty later page
            // leaves the earlier rows showing.
            vieBuyingGoodsNullImg.setVisibility(View.VISIBLE);
            vieBuyingGoodsNullText.setVisibility(View.VISIBLE);
        } else {
            vieBuyingGoodsNullImg.setVisibility(View.GONE);
            vieBuyingGoodsNullText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRemindResult(VieBuyingRemindBean dataBean) {
        hideLoading();
        // Reloading from page 1 reads the changed reminder flag back from the server.
        if(dataBean.isState()){
            dataList.clear();
            groupedList.clear();
            pageNum = 1;
            ((VieBuyingListPresenter) presenter).loadList(startDate, endDate, pageNum+"");
            itemAdapter.notifyDataSetChanged();
        } else {
            // On failure the list stays as it is and the server's message is shown.
            Toast.makeText(this.getContext(),dataBean.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

}

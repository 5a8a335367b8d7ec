/*
 * Shows one meter type's recharge records as a paged, refreshable list with a total amount, for
 * the meters given in its arguments. Arguments come from newInstanceWithDatas, which passes a JSON
 * list of meters, or from newInstanceWithMeterId, which passes a single id. initViews turns either
 * one into a comma-separated meterIds string and requests page 1. Later pages come from the
 * adapter's load-more callback, pull to refresh restarts at page 1, and tapping a row opens
 * PayDetailActivity with that record. All three load paths share the pageIndex field, which
 * showRechargeRecords uses to decide whether to replace or append rows.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayDetail.PayDetailActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.meter.ListPayRankAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PayRankFragment extends BaseFragment implements PayRankContract.PayRankView, OnRefreshListener{

    /**
     * The page requested last; a value of 1 means the next response replaces the list instead of
     * appending to it.
     */
    private int pageIndex = 1;
    private ListPayRankAdapter adapter;
    private View rootView;
    Unbinder unbinder;
    /**
     * Comma-separated ids reused by load-more and refresh; while this is empty, refresh skips the
     * request.
     */
    String meterIds = "";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_summoney_home)
    LinearLayout tvSummoneyHome;
    @BindView(R.id.tv_summoney)
    TextView tvSummoney;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Both factories store the type, "0" for electric and "1" for water as the activity uses them,
     * plus one of datas or meterId.
     */
    public static PayRankFragment newInstanceWithDatas(String type,String datas) {
        PayRankFragment fragment = new PayRankFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("datas", datas);
        fragment.setArguments(args);
        return fragment;
    }

    public static PayRankFragment newInstanceWithMeterId(String type,String meterId) {
        PayRankFragment fragment = new PayRankFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("meterId", meterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_meter_pay_rank, container, false);
        unbinder = ButterKnife.bind(this,rootView);
        mSmartRefresh.setOnRefreshListener(this);
        // Only pull to refresh is used here; further pages are loaded through the adapter instead.
        mSmartRefresh.setEnableLoadMore(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because initData attaches listeners to the adapter it creates.
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListPayRankAdapter();
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_meter,null));
        recyclerView.setAdapter(adapter);
        pageIndex = 1;
        // A non-empty JSON list takes precedence over a meter id. With neither, nothing is
        // requested and the list shows its empty view.
        if(!TextUtils.isEmpty(getArguments().getString("datas"))){
            List<MeterDetailBean> datas= (List<MeterDetailBean>) GsonHolder.getGson().fromJson(getArguments().getString("datas"), new com.google.gson.reflect.TypeToken<List<MeterDetailBean>>() {}.getType());
            meterIds = "";
            for(int i=0;i<datas.size();i++){
                meterIds = meterIds + datas.get(i).getMeterId()+",";
            }
            // Drops the trailing comma: ids A and B build "A,B," and end as "A,B".
            meterIds = meterIds.substring(0, meterIds.length() - 1);
            ((PayRankPresenter) presenter).loadPayRank(pageIndex, getArguments().getString("type"), meterIds);
        }else if(!TextUtils.isEmpty(getArguments().getString("meterId"))){
            meterIds = getArguments().getString("meterId");
            ((PayRankPresenter) presenter).loadPayRank(pageIndex, getArguments().getString("type"), meterIds);
        }

    }

    @Override
    protected void initData() {
        // The recycler view is passed so the adapter can detect when the list end is reached.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so that showRechargeRecords appends the new page.
                pageIndex++;
                ((PayRankPresenter) presenter).loadPayRank(pageIndex, getArguments().getString("type"), meterIds);
            }
        }, recyclerView);

        //recyclerView的item点击事件监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取点击的这个对象
                MeterRechargeRecordResponse.DataBean.DataListBean payDetailBean = (MeterRechargeRecordResponse.DataBean.DataListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payDetailBean",  payDetailBean);
                // The record is passed as a Serializable under "payDetailBean", the key that
                // PayDetailActivity reads.
                openActivity(PayDetailActivity.class, bundle);
            }
        });
    }

    protected PayRankPresenter buildPresenter() {
        // The presenter is keyed by this fragment's tag.
        return new PayRankPresenter(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views together with the fragment's view.
        unbinder.unbind();
    }

    @Override
    public void showRechargeRecords(MeterRechargeRecordResponse response) {
        MeterRechargeRecordResponse.DataBean data = response.getData();
        MeterRechargeRecordResponse.ParmsBean parms = response.getParms();
        // An empty first page clears the list and hides the total, while an empty later page
        // ends load-more.
        if (data.getDataList() == null || data.getDataList().isEmpty()) {
            if (pageIndex == 1) {
                adapter.setNewData(null);
                tvSummoneyHome.setVisibility(View.GONE);
            } else {
                adapter.loadMoreEnd(true);
            }
            return;
        }
        // Any non-empty page shows the total, taken from the latest response.
        tvSummoneyHome.setVisibility(View.VISIBLE);
        tvSummoney.setText(data.getSumMoney()+"元");

        List<MeterRechargeRecordResponse.DataBean.DataListBean> dataList = data.getDataList();

        if (pageIndex  == 1) {
            adapter.setNewData(dataList);
            // Each fresh first page re-enables load-more for the new list.
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(dataList);
        }
        // Paging ends when the server's page index reaches its page count, for example page 3 of
        // 3; otherwise the adapter may ask for the next page.
        if (parms.getPageCount()==parms.getPageIndex()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads from page 1 only when there are meter ids. Otherwise it just makes the
        // same finishRefresh() call that finishLoading uses.
        if(!TextUtils.isEmpty(meterIds)) {
            // Resetting to 1 makes the response replace the list instead of appending to it.
            pageIndex = 1;
            ((PayRankPresenter) presenter).loadPayRank(pageIndex, getArguments().getString("type"), meterIds);
        }else{
            mSmartRefresh.finishRefresh();
        }
    }
    @Override
    public void finishLoading() {
        // Stops the refresh indicator, whether or not the load came from a refresh.
        mSmartRefresh.finishRefresh();
    }

}

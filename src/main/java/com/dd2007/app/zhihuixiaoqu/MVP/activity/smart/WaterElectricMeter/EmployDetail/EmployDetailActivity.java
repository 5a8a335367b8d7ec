/*
 * Shows the paged usage history of one water or electricity meter handed over in the intent.
 * initView reads that meter, sets up the list and asks the presenter for page 1, and initData
 * makes each scroll to the end request the next page. Results come back through showDetail or
 * onLoadFailed, which share pageIndex with the request side. Page 1 replaces the list, later pages
 * are appended, and a failed later page steps the index back.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.meter.ListEmployDetailAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterEmployDetailResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

import java.util.List;

/**
 * <pre>
 *     desc   : 历史用水/电
 * </pre>
 */

public class EmployDetailActivity extends BaseActivity implements EmployDetailContract.EmployDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ListEmployDetailAdapter adapter;
    /**
     * Page most recently requested. It is raised before each load-more request and read by
     * showDetail to choose between replacing and appending rows.
     */
    private int pageIndex = 1;

    /**
     * Meter passed in from the rank list, reused unchanged as the query for every page.
     */
    MeterWaterEmployResponse.DataBeanX.DataBean meterBean;

    protected BasePresenter onNextClick() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recyclerview);
    }

    protected EmployDetailPresenter createPresenter() {
        return new EmployDetailPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("使用明细");
        // The extra key has to match the one the rank fragment puts when it opens this screen.
        meterBean=(MeterWaterEmployResponse.DataBeanX.DataBean)getIntent().getSerializableExtra("meterEmployBean");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the meter type, which the rank list set to "0" or "1" before opening
        // this screen.
        adapter=new ListEmployDetailAdapter(meterBean.getType());
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_meter, null));
        recyclerView.setAdapter(adapter);
        ((EmployDetailPresenter) presenter).loadDetail(meterBean,pageIndex);
    }

    @Override
    protected void initData() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the call, so after page 1 the request asks for page 2.
                pageIndex++;
                ((EmployDetailPresenter) presenter).loadDetail(meterBean,pageIndex);
            }
        }, recyclerView);
    }

    @Override
    public void showDetail(MeterEmployDetailResponse response) {
        List<MeterEmployDetailResponse.DataBean> dataBeanList = response.getData();
        // The local counter decides here, not the page echoed by the server: page 1 replaces the
        // rows and any other page appends.
        if (pageIndex == 1) {
            adapter.setNewData(dataBeanList);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(dataBeanList);
        }
        MeterEmployDetailResponse.ParmsBean parmsBean = response.getParms();
        // Example: pageCount 3 with returned pageIndex 3 ends loading for good. A returned
        // pageIndex of 2 out of 3 only completes this round, so the next scroll fetches page 3.
        if (parmsBean.getPageCount() == parmsBean.getPageIndex()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadFailed() {
        // A later page that failed is given back, so the next scroll to the end asks for it again.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreComplete();
        }
    }
}

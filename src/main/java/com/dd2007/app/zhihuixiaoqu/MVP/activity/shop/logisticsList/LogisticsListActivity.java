/*
 * Lists the logistics entries for one order. When the intent carries "orderNo", initView asks the
 * presenter to load them, and the parsed reply reaches showLogisticsList. Tapping a row opens
 * LogisticsInfoActivity with that row's bean. Tapping a child view of a row copies the first
 * waybill's delivery order id to the clipboard.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsInfo.LogisticsInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListLogisticsListAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosLogisticsListResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.List;

public class LogisticsListActivity extends BaseActivity<LogisticsListPresenter> implements LogisticsListContract.LogisticsListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ListLogisticsListAdapter adapter;

    @Override
    protected LogisticsListPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recyclerview);
    }

    protected LogisticsListPresenter buildPresenter() {
        return new LogisticsListPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("\u7269\u6d41\u4fe1\u606f");
        setLeftIcon(R.mipmap.ic_back_black);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListLogisticsListAdapter();
        recyclerView.setAdapter(adapter);

        // Without this extra no request is sent and the list stays empty.
        if (getIntent().hasExtra("orderNo")) {
            presenter.loadLogistics(getIntent().getStringExtra("orderNo"));
        }
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CosLogisticsListResponse.DataBean bean = (CosLogisticsListResponse.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The whole bean is passed as a Serializable under the key that
                // LogisticsInfoActivity reads, so the detail screen needs no second request.
                bundle.putSerializable("logisticsInfoBean", bean);
                openActivityWithBundle(LogisticsInfoActivity.class, bundle);
            }
        });

        // The handler does not check which child view was tapped; any registered child click
        // copies the same id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CosLogisticsListResponse.DataBean bean = (CosLogisticsListResponse.DataBean) adapter.getData().get(position);
                // Assumes the entry has at least one waybill entry; get(0) on an empty list throws
                // IndexOutOfBoundsException.
                String orderNumber = bean.getWaybillCode().get(0).getDeliveryOrderId();
                if (AndroidUtils.copyToClipboard(orderNumber)){
                    showErrorToast("\u590d\u5236\u6210\u529f");
                }else {
                    showErrorToast("\u590d\u5236\u5931\u8d25");
                }
            }
        });
    }

    @Override
    public void showLogisticsList(List<CosLogisticsListResponse.DataBean> data) {
        // setNewData replaces the current rows rather than appending to them.
        adapter.setNewData(data);
    }
}

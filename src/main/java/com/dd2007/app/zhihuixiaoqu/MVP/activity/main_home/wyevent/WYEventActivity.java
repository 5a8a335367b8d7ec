/*
 * Lists the community events for the currently selected house. initView checks that the
 * application holds a home detail bean, then asks the presenter for that house's events. The
 * presenter calls showWYEvents with the events and a parallel list of integers. The activity keeps
 * that list and passes it to the adapter. When a row is tapped, it sends the tapped event and the
 * integer at the same index to WYEventInfoActivity in a Bundle.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_into.WYEventInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListWYEventAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventResponse;

import java.util.List;

public class WYEventActivity extends BaseActivity implements WYEventContract.WYEventView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ListWYEventAdapter adapter;
    /**
     * Parallel to the adapter data: entry i belongs to event i, so both lists must keep the same
     * length and order.
     */
    private List<Integer> positions;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes from newPresenter, which builds a WYEventPresenter tagged with this
        // screen's simpleName.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recyclerview);
    }

    protected WYEventPresenter newPresenter() {
        return new WYEventPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("小区活动");
        setLeftIcon(R.mipmap.ic_back_black);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // Without a selected house there is nothing to query, so the screen shows a toast and
        // closes; the return keeps the request from starting on a finishing activity.
        if (homeDetailBean ==null){
            showMessageToast("数据异常，请重新选择认证房间");
            finish();
            return;
        }
        ((WYEventPresenter) presenter).requestWYEvents(homeDetailBean.getWyHouseId());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showWYEvents(List<WYEventResponse> responseData, final List<Integer> positions) {
        hideLoading();
        this.positions = positions;

        // A new adapter is built on every call, because the integer list is handed to its
        // constructor.
        adapter = new ListWYEventAdapter(positions, this);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(responseData);
        // The empty view appears when the event list is empty, including the two empty lists the
        // presenter sends after a parse failure.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data,null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                WYEventResponse eventResponse = (WYEventResponse) baseQuickAdapter.getData().get(i);
                Bundle eyEventBean = new Bundle();
                eyEventBean.putSerializable("eyeventbean", eventResponse);
                // The same index i is used on both lists, so an integer list shorter than the data
                // throws IndexOutOfBoundsException here.
                eyEventBean.putInt("eyeventnum", positions.get(i));
                openActivityWithBundle(WYEventInfoActivity.class, eyEventBean);
            }
        });
    }
}

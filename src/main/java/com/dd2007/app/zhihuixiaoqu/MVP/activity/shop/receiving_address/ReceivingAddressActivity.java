/*
 * Shows the user's shipping addresses and lets them add, edit or pick one. On start the presenter
 * requests the list and showAddresses fills the adapter; a row's child view opens the edit screen
 * in edit mode, and the add button opens it in add mode. A posted EventAddressRefresh makes
 * refreshAddress request the list again. Without an isUser extra, tapping a row returns that
 * address and the whole list to the caller; the back button returns the list too.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address.EditAddressActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.AddressesAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventAddressRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceivingAddressActivity extends BaseActivity implements ReceivingAddressContract.AddressView {
    private AddressesAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Null or empty when the caller wants a selection back; any non-empty value turns row-tap
     * selection off.
     */
    private String isUser;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes from buildPresenter, so the cast to ReceivingAddressPresenter elsewhere
        // holds only while buildPresenter returns that type.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_receiver_address);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so a finished screen no longer receives refresh
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(EventAddressRefresh event) {
        ((ReceivingAddressPresenter) presenter).requestAddresses();
    }

    protected ReceivingAddressPresenter buildPresenter() {
        return new ReceivingAddressPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("我的收货地址");
        isUser = getIntent().getStringExtra("isUser");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressesAdapter();
        //分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The adapter must be attached before the list is requested, because showAddresses writes
        // into it.
        mRecyclerView.setAdapter(adapter);
        ((ReceivingAddressPresenter) presenter).requestAddresses();
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any clickable child view of a row opens the edit screen with label
                // "edit" and that row's address, which EditAddressActivity reads back by the same
                // keys.
                UserAddressResponse.DataBean dataBean = (UserAddressResponse.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("label", "edit");
                bundle.putSerializable("dataBean", dataBean);
                ReceivingAddressActivity.this.openActivityWithBundle(EditAddressActivity.class, bundle);
            }
        });
        // Row taps act as a picker only when isUser is null or empty; otherwise a plain row tap
        // has no listener.
        if (TextUtils.isEmpty(isUser)) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    UserAddressResponse.DataBean address = (UserAddressResponse.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("userAddress", address);
                    // The caller receives the chosen address as userAddress and the full list as
                    // addresses; the cast relies on the adapter's list being Serializable.
                    intent.putExtra("addresses", (Serializable) adapter.getData());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @OnClick(value = R.id.addNewAddress)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("label", "add");
        // Add mode passes no dataBean, so the edit screen starts with an empty form and hides its
        // delete row.
        openActivityWithBundle(EditAddressActivity.class, bundle);
    }

    //加载地址
    @Override
    public void showAddresses(List<UserAddressResponse.DataBean> addresses) {
        // Replaces the whole list, so a refresh after add, edit or delete shows the server's
        // current set.
        adapter.setNewData(addresses);
    }

    /**
     * 返回时回传当前地址列表
     **/
    @Override
    public void onLeftButtonClick(View view) {
        Intent intent = new Intent();
        // RESULT_OK is sent even when nothing was picked, so the caller can pick up additions,
        // edits and deletions made here.
        intent.putExtra("addresses", (Serializable) adapter.getData());
        setResult(RESULT_OK, intent);
        super.onLeftButtonClick(view);
    }
}

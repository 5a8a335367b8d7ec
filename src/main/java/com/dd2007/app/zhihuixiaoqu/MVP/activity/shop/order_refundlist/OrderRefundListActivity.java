/*
 * Shows a paged list of shop orders for one fixed order state in a RecyclerView, with an
 * empty-state view when there are none. initView sets up the adapter and requests page 1 through
 * the presenter. initData wires three things: scroll-to-end loading, the contact-merchant dial
 * prompt, and tap-to-details. Each page arrives in showOrderList, which replaces or appends
 * adapter data based on the page number the server sends back. pageNum and orderState are read by
 * both the first request and every load-more request.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_refundlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListOrderNewAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;

import java.util.ArrayList;

public class OrderRefundListActivity extends BaseActivity<OrderRefundListPresenter> implements OrderRefundListContract.IOrderRefundListView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ListOrderNewAdapter mAdapter;
    /**
     * Next page to request. It starts at 1 and is incremented before each load-more call, so it
     * holds the most recently requested page.
     */
    int pageNum = 1;
    /**
     * Sent unchanged as the orderState parameter of every request from this screen.
     */
    private String orderState = "6";

    @Override
    protected BasePresenter createPresenter() {
        // The base class gets its presenter through buildPresenter, so changing the presenter means
        // changing that method.
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recyclerview);
    }

    protected OrderRefundListPresenter buildPresenter() {
        return new OrderRefundListPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("退款/售后");
        setLeftIcon(R.mipmap.ic_back_black);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //适配器
        mAdapter = new ListOrderNewAdapter();
        mAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with a null parent. The adapter shows it in place of rows whenever its data
        // list is empty, including after a page-0 response clears the list.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_tuikuan, null);
        mAdapter.setEmptyView(emptyView);
        // The first request; later pages come only from the load-more listener set in initData.
        presenter.loadOrders(pageNum, orderState);
    }

    @Override
    protected void initData() {
        // Uses the mAdapter created in initView, so initView must have run before initData.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                presenter.loadOrders(pageNum, orderState);
            }
        }, mRecyclerView);
        // Turns load-more off when the first page doesn't fill the screen, so a short list does
        // not trigger a page-2 request straight away.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CosOrderListResponse.DataBean orderBean = (CosOrderListResponse.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                if (view.getId() == R.id.tv_kefu) {//联系商家
                    // An empty or null mobile number shows an error toast instead of the dial
                    // prompt.
                    if (!TextUtils.isEmpty(orderBean.getMobile())) {
                        new TextDialog.Builder(getContext())
                                .setContent("确认呼叫：" + orderBean.getMobile())
                                .setListener(new TextDialog.ButtonListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        Uri uri = Uri.parse("tel:" + orderBean.getMobile());//号码
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; the user still places the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                        getContext().startActivity(intent);
                                    }

                                    @Override
                                    public void onSelect(int position) {
                                    }

                                    @Override
                                    public void onCancelClick() {
                                    }
                                })
                                .create().show();
                    } else {
                        showErrorToast("商家未设置联系方式");
                    }

                }
            }
        });
        //recyclerview点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CosOrderListResponse.DataBean orderBean = (CosOrderListResponse.DataBean) adapter.getData().get(position);
                Intent intent_jump_list = new Intent(OrderRefundListActivity.this, OrderDetailsActivity.class);
                // Passes the whole order object as an extra, which requires DataBean to be
                // Serializable or Parcelable for this putExtra overload to apply.
                intent_jump_list.putExtra("orderInfoBean", orderBean);
                startActivity(intent_jump_list);
            }
        });
    }


    @Override
    public void showOrderList(CosOrderListResponse response) {
        // Page 0 clears the list so the empty view shows, page 1 replaces whatever was loaded, and
        // any higher page is appended. For example, pages 1, 2 and 3 together give rows from all
        // three, while a later page 1 starts over.
        if (response.getPageNum() == 0) {
            mAdapter.setNewData(new ArrayList());
        } else if (response.getPageNum() == 1) {
            mAdapter.setNewData(response.getData());
        } else {
            mAdapter.addData(response.getData());
        }
        // Ends the current load-more cycle so the adapter can trigger the next one.
        mAdapter.loadMoreComplete();
        // When the returned page equals the page count, for example page 3 of 3, loadMoreEnd(true)
        // stops further requests and hides the load-more footer.
        if (response.getPageNum() == response.getPageCount()) {
            mAdapter.loadMoreEnd(true);
        }
    }
}

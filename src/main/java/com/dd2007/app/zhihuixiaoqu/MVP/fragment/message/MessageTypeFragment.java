/*
 * Shows one type of user message as a paged list with pull-to-refresh and load-more. The type
 * comes from the fragment arguments, and the presenter fetches pages of 10. pageIndex is the state
 * shared by the refresh, load-more and failure paths: refresh resets it to 1, load-more raises it
 * before asking, and onLoadFailed steps it back. showMessages replaces the list for page 1 and
 * appends to it for later pages. Tapping an unread row marks it read on screen and tells the
 * server.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListMessagesAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserMessagesResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageTypeFragment extends BaseFragment<MessageContract.MessageView, MessagePresenter>
        implements MessageContract.MessageView, OnRefreshListener {
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    String messageType;
    private View rootView;
    private Activity activity;
    private ListMessagesAdapter adapter;
    /**
     * 1-based number of the page last asked for; showMessages reads it to choose between replacing
     * and appending.
     */
    private int pageIndex = 1;

    @Override
    protected MessagePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The type is stored under the key "type", and onViewCreated reads it back from there.
     */
    public static MessageTypeFragment newInstance(String type){
        MessageTypeFragment fragment = new MessageTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_my_money, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be read before initViews, which sends the first page request with messageType.
        messageType = getArguments().getString("type");
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new ListMessagesAdapter(activity);
        // The adapter shows this view whenever its data is empty.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_data, null);
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);

        presenter.loadMessages(messageType, pageIndex);

        // Paging goes through the adapter's load-more listener, not through the refresh layout.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);//刷新监听
    }

    @Override
    protected void initData() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so showMessages sees a value above 1 and appends;
                // onLoadFailed lowers it again if the page fails.
                pageIndex++;
                presenter.loadMessages(messageType, pageIndex);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserMessagesResponse.DataBean bean = (UserMessagesResponse.DataBean) adapter.getData().get(position);
                // Only unread rows (readState 0) send a request. The row is set to 1 and redrawn
                // at once, without waiting for the server, so a second tap sends nothing.
                if (bean.getReadState() == 0) {
                    bean.setReadState(1);
                    presenter.markAsRead(bean.getId());
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the context for the layout manager, the adapter and the empty view; the cast
        // assumes the host is an Activity.
        activity = (Activity) context;
    }

    protected MessagePresenter buildPresenter() {
        return new MessagePresenter(tag + messageType);
    }

    @Override
    public void showMessages(List<UserMessagesResponse.DataBean> data) {
        hideLoading();
        mSmartRefreshLayout.finishRefresh();
        int size = 0;
        if (data == null) {
            size = 0;
        }else {
            size = data.size();
        }
        // For example, page 1 with 10 items replaces the list and turns load-more on. Page 3 with
        // 4 items is appended and then ends loading because 4 < 10. A page of 0 items or a null
        // list ends loading with false instead of true. A full page of 10 only completes, so the
        // next scroll asks for another page.
        if (data != null) {
            if (pageIndex == 1) {
                adapter.setNewData(data);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.addData(data);
            }
            adapter.loadMoreComplete();
            if (size == 0) {
                adapter.loadMoreEnd(false);
            } else if(size < 10){
                adapter.loadMoreEnd(true);
            }
        } else {
            adapter.loadMoreEnd(false);
        }
    }


    @Override
    public void finishRefreshing() {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFailed() {
        // A later page that failed is given back, so the next scroll to the end asks for it again.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Load-more stays off while page 1 reloads so a scroll cannot ask for page 2 at the same
        // time; showMessages turns it back on for page 1.
        adapter.setEnableLoadMore(false);
        presenter.loadMessages(messageType, pageIndex);
    }
}

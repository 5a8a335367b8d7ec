/*
 * Lists intercom call records for a selected room, one page at a time. Nothing loads until
 * setRoomBean is called, which resets pageIndex to 1 and asks the presenter for the first page.
 * Later pages are requested by the adapter's load-more listener. Results come back through
 * showRecords, which replaces or appends the list and advances pageIndex, so the page counter is
 * state shared between requests and responses.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback.CallRecordZZWAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

import java.util.ArrayList;

public class CallRecordsFragment extends BaseFragment<CallRecordsContract.CallRecordsView, CallRecordsPresenter> implements CallRecordsContract.CallRecordsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View rootView;
    private CallRecordZZWAdapter adapter;
    private TalkbackRoomBean roomBean;
    /**
     * Next page to request, starting at 1; it is incremented only after a non-null response is
     * shown.
     */
    private int pageIndex = 1;

    @Override
    protected CallRecordsPresenter createPresenter() {
        // The fragment's tag is passed down to the model's request helper.
        return new CallRecordsPresenter(tag);
    }

    public static CallRecordsFragment newInstance() {
        CallRecordsFragment fragment = new CallRecordsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recyclerview_single, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        assert getArguments() != null;

        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CallRecordZZWAdapter();
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Load more reuses loadRecords with the current pageIndex, so it fetches whatever page the
        // last response advanced to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRecords();
            }
        }, recyclerView);
    }

    private void loadRecords() {
        // With no room set, or a room type of 0, nothing is requested and the list keeps its
        // current content.
        if (roomBean != null) {
            // call records are only requested for rooms with a non-zero room type
            if (roomBean.getRoomType() != 0) {
                String propertyId = roomBean.getZzwRoom().getPropertyId();
                presenter.loadRecords(propertyId, pageIndex);
            }
        }
    }

    public void setRoomBean(TalkbackRoomBean roomBean) {
        this.roomBean = roomBean;
        // Resetting to 1 makes showRecords replace the list instead of appending the new room's
        // records to the old room's.
        pageIndex = 1;
        loadRecords();
    }

    @Override
    public void showRecords(CallRecordsResponse body) {
        // A null body comes from a failed-state response: the list is emptied and pageIndex is
        // left as it was.
        if (body == null) {
            adapter.setNewData(new ArrayList<>());
            return;
        }
        CallRecordsResponse.ParmsBean parmsBean = body.getParms();
        // Page 1 replaces the data and re-enables load more after any earlier loadMoreEnd.
        if (pageIndex == 1) {
            adapter.setNewData(body.getData());
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(body.getData());
        }
        pageIndex++;
        // Ends paging when the server's page index equals its page count. For example, with
        // pageCount 3 and pageIndex 3 after the third response, pageIndex here is already 4.
        // Otherwise the footer is reset so the next load can fire.
        if (parmsBean.getPageCount() == parmsBean.getPageIndex()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }
}

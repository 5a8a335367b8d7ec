/*
 * Shows one paged list of open records, whose kind comes from the "type" argument set by
 * newInstance. initViews compares that value with two fixed labels to choose the super, lecture or
 * door request and the matching adapter, then requests page 1. Replies come back through the
 * presenter's callbacks into showDoorRecords, showSuperRecords or onLoadFailed. pageNum is shared
 * by the first request, the load-more listeners and both show methods: each successful page
 * increments it, so the next request asks for the page after the last one shown.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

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
import com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys.OpenRecordAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys.OpenSuperRecordAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

import java.util.List;

/**
 * 开门记录界面
 */
public class OpenRecordsFragment extends BaseFragment implements OpenRecordsContract.View {

    /**
     * ButterKnife binds this in onCreateView, so it is null before then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * initViews creates only one of these two adapters per instance; the other stays null, and
     * initData and onLoadFailed rely on that to act on the right one.
     */
    private OpenRecordAdapter recordAdapter;
    private OpenSuperRecordAdapter superRecordAdapter;
    /**
     * initViews reads this from the arguments and compares it with equals, so a missing "type"
     * argument would throw NullPointerException there.
     */
    String type;
    private View rootView;
    /**
     * Holds the next page to request, starting at 1.
     */
    private int pageNum = 1;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Storing the type in the arguments Bundle lets initViews read it back and keeps it when the
     * fragment is recreated.
     */
    public static OpenRecordsFragment newInstance(String type) {
        OpenRecordsFragment fragment = new OpenRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recyclerview_single, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        type = getArguments().getString("type");
        // Any type other than the two labels falls through to the door-record branch.
        if (type.equals("超级屏开门记录")) {
            ((OpenRecordsPresenter) presenter).requestSuperRecords(pageNum);

            superRecordAdapter = new OpenSuperRecordAdapter();
            superRecordAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(superRecordAdapter);

        } else if (type.equals("对讲记录")) {
            ((OpenRecordsPresenter) presenter).requestLectureRecords(pageNum);

            // Lecture records reuse OpenSuperRecordAdapter because they are delivered through
            // showSuperRecords.
            superRecordAdapter = new OpenSuperRecordAdapter();
            superRecordAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(superRecordAdapter);

        } else {
            ((OpenRecordsPresenter) presenter).requestDoorRecords(pageNum);

            recordAdapter = new OpenRecordAdapter();
            recordAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(recordAdapter);
        }

    }

    @Override
    protected void initData() {
        if (recordAdapter != null) {
            recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // firstLoad stays true until the first door page arrives, so a load-more
                    // raised while page 1 is still pending does not request page 1 a second time.
                    if (!firstLoad) {
                        ((OpenRecordsPresenter) presenter).requestDoorRecords(pageNum);
                    }
                }
            }, recyclerView);
        }
        if (superRecordAdapter != null) {
            superRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The super adapter serves two types, so the listener checks type again to
                    // send the matching request for pageNum.
                    if (type.equals("超级屏开门记录")) {
                        ((OpenRecordsPresenter) presenter).requestSuperRecords(pageNum);
                    } else if (type.equals("对讲记录")) {
                        ((OpenRecordsPresenter) presenter).requestLectureRecords(pageNum);
                    }
                }
            }, recyclerView);
        }
    }

    protected OpenRecordsPresenter newPresenter() {
        // tag comes from BaseFragment and is passed through the presenter to OpenRecordsModel.
        return new OpenRecordsPresenter(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showDoorRecords(DoorOpenRecordResponse response) {
        List<DoorOpenRecordResponse.DataBean> data = response.getData();
        // Page 1 replaces the list; later pages close the pending load-more and append.
        if (pageNum == 1) {
            recordAdapter.setNewData(data);
            firstLoad = false;
        } else {
            recordAdapter.loadMoreComplete();
            recordAdapter.addData(data);
        }
        pageNum++;
        // For example, with pageCount 3 the third page raises pageNum to 4, and 4 > 3 calls
        // loadMoreEnd so no fourth page is requested.
        if (pageNum > response.getParms().getPageCount()) {
            recordAdapter.loadMoreEnd();
        }
    }

    /**
     * Both show methods set this to false after page 1, but only the door-record load-more
     * listener reads it.
     */
    private boolean firstLoad = true;

    @Override
    public void showSuperRecords(SuperOpenRecordResponse response) {
        List<SuperOpenRecordResponse.DataBean> data = response.getData();
        if (pageNum == 1) {
            superRecordAdapter.setNewData(data);
            firstLoad = false;
        } else {
            superRecordAdapter.loadMoreComplete();
            superRecordAdapter.addData(data);
        }
        pageNum++;
        // Super replies carry pageCount at the top level, while door replies carry it under
        // getParms.
        if (pageNum > response.getPageCount()) {
            superRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadFailed() {
        // A failed load ends load-more on whichever adapter exists, so the list stops asking for
        // more pages after a failure.
        if (recordAdapter != null)
            recordAdapter.loadMoreEnd();
        if (superRecordAdapter != null)
            superRecordAdapter.loadMoreEnd();
    }
}

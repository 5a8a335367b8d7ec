/*
 * Shows the open-records list. onCreateView inflates a single-RecyclerView layout and binds its
 * fields, then onViewCreated reads the roomId argument and lays the list out vertically before the
 * data step runs.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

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

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * @description: 开门记录界面
 */
public class OpenRecordsFragment extends BaseFragment implements OpenRecordsContract.OpenRecordsView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View rootView;
    /**
     * Read from the fragment arguments in onViewCreated.
     */
    private String roomId;

    /**
     * Hands the inherited tag to the presenter, which passes it on to its model's constructor.
     */
    protected OpenRecordsPresenter buildPresenter() {
        return new OpenRecordsPresenter(tag);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.recyclerview_single, container, false);
        // Must come before initViews, which uses the bound recyclerView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments to have been set on the fragment, since getArguments() is
        // dereferenced directly.
        roomId = getArguments().getString("roomId");
        initViews();
        initData();
    }


    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter();
    }

    private void initAdapter() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Shows the list of votes for the current home and opens the detail screen for a tapped vote. On
 * each resume the presenter asks the model for the list. The parsed result comes back through
 * showVoteList, which stores a parallel list of vote types and fills the adapter. A tap reads the
 * vote at that position and the type at the same index, so both lists must line up one to one.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote_info.VoteInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListVoteAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteResponse;

import java.util.List;

public class VoteActivity extends BaseActivity implements VoteContract.VoteView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recyclerview);
    }

    /**
     * Passes this activity's simpleName through to the VoteModelImpl that the presenter creates.
     */
    protected VotePresenter buildPresenter() {
        return new VotePresenter(simpleName);
    }

    private ListVoteAdapter adapter;
    /**
     * Type codes sent with the list and indexed like the adapter's data; null until the first
     * showVoteList.
     */
    private List<Integer> voteTypes;

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("投票表决");
        setLeftIcon(R.mipmap.ic_back_black);

        adapter = new ListVoteAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // The empty_data layout shows whenever the adapter holds no items, including before the
        // first load finishes.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VoteResponse voteResponse = ((VoteResponse) adapter.getData().get(position));
                Bundle bundle = new Bundle();
                bundle.putSerializable("vote_bean", voteResponse);
                // Relies on voteTypes having the same order and length as the adapter data.
                bundle.putInt("vote_type", voteTypes.get(position));
                openActivityWithBundle(VoteInfoActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so coming back from the detail screen fetches the list again.
        super.onResume();
        ((VotePresenter) presenter).loadVotes();
    }

    @Override
    public void showVoteList(List<VoteResponse> responses, List<Integer> types) {
        hideLoading();
        // Types are given to the adapter before setNewData, so the new rows bind with their
        // matching status.
        voteTypes = types;
        adapter.setStatuses(voteTypes);
        adapter.setNewData(responses);
    }
}

/*
 * Links the vote-list screen to VoteModelImpl. loadVotes starts the request with a
 * VoteLoadCallback that holds this presenter, so the parsed list can reach getView(); onSuccess
 * does nothing here.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class VotePresenter extends BasePresenter<VoteContract.VoteView> implements BasePresenter.ResultListener {


    private VoteContract.VoteModel model;

    public VotePresenter(String simpleName) {
        model = new VoteModelImpl(simpleName);
    }


    @Override
    public void onSuccess(String result, int id) {

    }

    @Override
    public void onRequestLog(String url, int id, int resultId) {

    }

    public void loadVotes() {
        model.loadVotes(new VoteLoadCallback(VotePresenter.this));
    }

}

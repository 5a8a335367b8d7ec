/*
 * Sends the two vote-detail requests as POST forms. One fetches a vote's details by id; the other
 * submits the chosen option for a vote.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote_info;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.callback.VoteInfoCallback;
import com.zhy.http.okhttp.callback.StringCallback;

public class VoteInfoModelImpl extends RequestHelper implements VoteInfoContract.VoteInfoModel {


    public VoteInfoModelImpl(String simpleName) {
        super(simpleName);
    }


    @Override
    public void getVoteInfo(String voteId, VoteInfoCallback callback) {
        // Only the vote id is sent; the reply is parsed by the given VoteInfoCallback.
        getPostFormBuilder().url(ApiUrls.WyUrls.tpResultUrl)
                .addParams("id", voteId)
                .build().execute(callback);
    }

    @Override
    public void submitVote(String voteId, String option, StringCallback callback) {
        // The vote id goes as tpid and the chosen option's text as canyutp. The reply goes to the
        // plain StringCallback.
        getPostFormBuilder().url(ApiUrls.WyUrls.canjiaToupiaoUrl)
                .addParams("tpid", voteId)
                .addParams("canyutp", option)
                .build().execute(callback);
    }


}

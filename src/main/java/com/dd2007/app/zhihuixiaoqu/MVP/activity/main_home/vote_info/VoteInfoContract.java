/*
 * Sets out the vote-detail model, which fetches details and submits a choice, and the view, which
 * shows the details and switches between the voting panel and the result panel.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote_info;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.callback.VoteInfoCallback;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteInfoResponse;
import com.zhy.http.okhttp.callback.StringCallback;

public class VoteInfoContract {


    public interface VoteInfoModel {

        void getVoteInfo(String voteId, VoteInfoCallback callback);

        void submitVote(String voteId, String option, StringCallback callback);

    }


    public interface VoteInfoView extends BaseView {


        void showVoteInfo(VoteInfoResponse result);

        void showJoinView();

        void showResultView();

        void reloadAfterVote();

    }


}

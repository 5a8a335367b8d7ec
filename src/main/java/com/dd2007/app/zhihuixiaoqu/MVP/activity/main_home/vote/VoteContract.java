/*
 * Declares the vote-list model, which issues the request and reports through a presenter callback,
 * and the view, which receives the vote list together with a parallel list of type codes.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteResponse;

import java.util.List;

public class VoteContract {


    public interface VoteModel {

        void loadVotes(BasePresenter<VoteView>.ResponseCallback callback);

    }


    public interface VoteView extends BaseView {


        void showVoteList(List<VoteResponse> responses, List<Integer> types);

    }


}

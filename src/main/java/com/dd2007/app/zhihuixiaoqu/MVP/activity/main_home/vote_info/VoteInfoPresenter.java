/*
 * Drives the vote detail screen. loadVoteInfo fetches a vote through the model; when the response
 * state is the string "true", it hands the vote to the view and picks the join or result panel
 * from type. joinVote submits the chosen options and asks the view to reload when it succeeds.
 * Both calls show the loading indicator first and hide it on either the response path or the error
 * path. The model is built once in the constructor with the caller's class tag.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote_info;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.callback.VoteInfoCallback;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteInfoResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteJoinResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class VoteInfoPresenter extends BasePresenter<VoteInfoContract.VoteInfoView> {

    private VoteInfoContract.VoteInfoModel model;

    public VoteInfoPresenter(String classTag) {
        model = new VoteInfoModelImpl(classTag);
    }

    public void loadVoteInfo(String voteId, int type) {
        getView().showLoading();
        model.getVoteInfo(voteId, new VoteInfoCallback() {
            @Override
            public void onResponse(VoteInfoResponse voteInfoResponse, int id) {
                handleVoteInfo(voteInfoResponse, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                getView().hideLoading();
            }

            void handleVoteInfo(VoteInfoResponse voteInfoResponse, int id) {
                getView().hideLoading();
                // State is compared as a string, so a null state throws here; any value other than
                // "true" leaves the view unchanged apart from the hidden loader.
                if (voteInfoResponse.getState().equals("true")) {
                    getView().showVoteInfo(voteInfoResponse);
                    // type 1 selects the join panel; every other value, such as 0 or 2, shows the
                    // results.
                    if (type == 1) {
                        getView().showJoinView();
                    } else {
                        getView().showResultView();
                    }
                }
            }
        });
    }

    public void joinVote(String voteId, String optionIds) {
        getView().showLoading();
        model.submitVote(voteId, optionIds, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleJoinResult(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.toString();
                getView().hideLoading();
            }

            void handleJoinResult(final String response, int id) {
                getView().hideLoading();
                // The raw string is parsed here with the shared Gson instance, so a malformed body
                // throws inside the callback.
                VoteJoinResponse bean = GsonHolder.getGson().fromJson(response, VoteJoinResponse.class);
                // On success the view reloads the details. A failed state only clears the
                // loading indicator.
                if (bean.getState().equals("true")) {
                    getView().reloadAfterVote();
                }
            }

        });
    }

}

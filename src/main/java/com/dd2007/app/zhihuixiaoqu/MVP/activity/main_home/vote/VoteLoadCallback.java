/*
 * Parses the vote-list reply and hands it to the presenter's view. The body is a JSON array whose
 * first element is an array of integer types and whose second is an array of vote objects. Gson
 * turns each of these into a list.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class VoteLoadCallback extends BasePresenter<VoteContract.VoteView>.ResponseCallback {

    final VotePresenter presenter;

    VoteLoadCallback(VotePresenter votePresenter) {
        // ResponseCallback is an inner class of BasePresenter, so its constructor must be bound to
        // an enclosing presenter instance.
        votePresenter.super();
        presenter = votePresenter;
    }

    @Override
    public void onResponse(Object resultMap, int resultId) {
        handleResponse(((String) resultMap), resultId);
    }

    @Override
    public void handleResponse(final String resultJsonStr, int resultId) {
        try {
            JSONArray jsonArray = new JSONArray(resultJsonStr);
            JSONArray typeJsonArray = (JSONArray) jsonArray.get(0);
            JSONArray responseJsonArray = (JSONArray) jsonArray.get(1);
            List<Integer> voteTypes = GsonHolder.getGson().fromJson(typeJsonArray.toString(), new VoteTypesToken(this).getType());
            List<VoteResponse> responses = GsonHolder.getGson().fromJson(responseJsonArray.toString(), new VoteResponsesToken(this).getType());
            presenter.getView().showVoteList(responses, voteTypes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles the reply to the feedback post. It parses the JSON into a SuggestionBean and, when the
 * message ends in "ok", passes the data field to the view's submitFeedback, which starts the photo
 * stage.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.my.suggestions;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.SuggestionBean;

class PostFeedbackCallback extends BasePresenter<SuggestionsContract.SuggestionsView>.ResponseCallback {

    private final SuggestionsPresenter presenter;

    PostFeedbackCallback(SuggestionsPresenter suggestionsPresenter) {
        // ResponseCallback is an inner class of BasePresenter, so it needs an enclosing instance;
        // the qualified super call supplies the presenter as that instance.
        suggestionsPresenter.super();
        presenter = suggestionsPresenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {

        SuggestionBean result = JsonUtils.parseToT(response, SuggestionBean.class);
        // An unparseable reply is dropped with no view callback, so the screen stays open.
        if (result == null) {
            return;
        }
        if (result.getMsg().endsWith("ok")) {
            presenter.getView().submitFeedback(result.getData());
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.card_manager;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class CardManagerPresenter extends BasePresenter<CardManagerContract.CardManagerView> {

    private CardManagerContract.CardManagerModel model;

    public CardManagerPresenter(String simpleName) {
        model = new CardManagerModelImpl(simpleName);
    }

    /**
     * The reply is handled by UnbindCardCallback, which reports to the view through
     * onUnbindResult.
     */
    public void unbindCard(String cardNo){
        model.unbindCard(cardNo, new UnbindCardCallback(this));
    }
}

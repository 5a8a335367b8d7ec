/*
 * Connects the card screen to its model, creating a fresh callback per request so each reply is
 * handled with that request's arguments.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class OneCardPresenter extends BasePresenter<OneCardContract.OneCardView> {

    private OneCardContract.OneCardModel model;

    public OneCardPresenter(String simpleName) {
        this.model = new OneCardModelImpl(simpleName);
    }

    public void loadCards() {
        model.loadCards(new LoadCardsCallback(this));
    }

    public void changeCardSign(String cardNo, int sign) {
        // Only this request shows a loading state first; ChangeCardSignCallback hides it when the
        // reply is handled.
        getView().showLoading();
        model.changeCardSign(cardNo, sign, new ChangeCardSignCallback(this, cardNo, sign));
    }

    public void queryCardInfo(String cardNo) {
        model.queryCardInfo(cardNo, new QueryCardInfoCallback(this));
    }
}

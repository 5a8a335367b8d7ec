/*
 * Declares the contracts for the card-unlink screen: the model sends the unlink request with a
 * callback, and the view receives its outcome and message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.card_manager;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class CardManagerContract {

    interface CardManagerModel{
        void unbindCard(String cardNo, BasePresenter.ResponseCallback callback);
    }

    interface CardManagerView extends BaseView{
        void onUnbindResult(boolean success, String msg);
    }
}

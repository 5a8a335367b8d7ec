/*
 * Declares the two roles of the card screen. The view methods are the ones the presenter's
 * callbacks call with results, and each model request takes the callback that will receive its raw
 * reply.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.OneCardPassResponse;

import java.util.List;

public class OneCardContract {

    interface OneCardView extends BaseView {
        void showCards(List<OneCardPassResponse.DataBean> cards);

        /**
         * sign is -1 for disable; the activity treats any other value as enable.
         */
        void updateCardState(String cardNo, int sign);

        void navigateToBalance();
    }


    interface OneCardModel {
        void loadCards(BasePresenter.ResponseCallback callback);

        void changeCardSign(String cardNo, int sign, BasePresenter.ResponseCallback callback);

        void queryCardInfo(String cardNo, BasePresenter.ResponseCallback callback);
    }
}

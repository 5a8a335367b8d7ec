/*
 * Declares the two contracts of the card list screen: the Model issues the list and delete
 * requests with a response callback, and the View receives the gathered cards and the delete
 * outcome.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.vipCardList;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardList;

import java.util.List;

public class CardListContract {
    public interface Model {
        void loadCardList(String url, BasePresenter<View>.ResponseCallback callBack);

        void deleteCard(String url, String cardId, BasePresenter<View>.ResponseCallback callback);
    }

    public interface View extends BaseView {
        void showCardList(List<SmartCarCardList.DataBean> beans);

        void setLoading(boolean isSuccess);
    }

}

/*
 * Declares the contract for the card detail screen. The model sends query and delete requests for
 * a card id to a base URL and replies through a presenter callback. The view receives the detail
 * with a countdown in seconds, plus a loading flag and a failure signal.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardDetail;

public class CheckTypeContract {

    public interface CheckTypeModel{

        void queryCard(String wyUrl, String cardId, BasePresenter<CheckTypeView>.ResponseCallback callback);

        void deleteCard(String wyUrl, String cardId, BasePresenter<CheckTypeView>.ResponseCallback callback);
    }

    public interface CheckTypeView extends BaseView {

        void showCardDetail(long countDownSeconds, SmartCarCardDetail body);

        void setLoading(boolean state);

        void onLoadFailed();
    }
}

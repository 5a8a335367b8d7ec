/*
 * Declares the record-screen contracts. The model can post a signed parameter map, or request one
 * page of records either by card number or by the user's mobile. The view has one callback per
 * record list: gate, screen, elevator and charge.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.swipe_record;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CardRecordResponse;

import java.util.Map;

public class SwipeRecordContract {

    interface SwipeRecordModel{
        void postSignedForm(Map<String, String> parametersMap, BasePresenter.ResponseCallback callback);

        void loadRecordsByCardNo(int pageIndex, String cardNo, BasePresenter<SwipeRecordView>.ResponseCallback callback);

        void loadRecordsByMobile(int pageIndex, BasePresenter<SwipeRecordView>.ResponseCallback callback);
    }

    interface SwipeRecordView extends BaseView{
        void onGateRecords(CardRecordResponse response);

        void onScreenRecords(CardRecordResponse response);

        void onElevatorRecords(CardRecordResponse response);

        void onChargeRecords(CardRecordResponse response);
    }
}

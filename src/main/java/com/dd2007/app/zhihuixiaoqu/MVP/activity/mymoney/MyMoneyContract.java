/*
 * Declares the two sides of the balance screen: the view methods the callbacks drive, and the
 * model calls that each send one request and report to a presenter callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MoneyAndScoreResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.OwnerDealRecordResponse;

import java.util.List;

public class MyMoneyContract {

    public interface MyMoneyView extends BaseView {

        void showMoney(MoneyAndScoreResponse.DataBean data);

        /**
         * parms is the total page count, used to end load-more.
         */
        void showDealRecords(List<OwnerDealRecordResponse.DataBean> data, int parms);

        void onEmptyState();
    }

    public interface MyMoneyModel {
        void loadMoneyAndScore(BasePresenter<MyMoneyView>.ResponseCallback callback);

        void loadDealRecords(int pageIndex, String cate, BasePresenter<MyMoneyView>.ResponseCallback callback);
    }
}

/*
 * Declares the two sides the presenter joins. The model sends a paged, optionally filtered query
 * to a callback, and the view receives the parsed result.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewExclusiveBean;

/**
 * 所有整合MVP 规范
 */

public class GroupBookingContract {


    interface GroupBookingView extends BaseView {

        void showBookings(NewExclusiveBean returnData);
    }

    interface GroupBookingModel {
        /**
         * The response goes to the callback; results are not returned from the method.
         */
        void loadBookings(String activityType, int pageNum, String keyWord,BasePresenter<GroupBookingView>.ResponseCallback callback);


    }

}

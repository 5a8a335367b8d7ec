/*
 * Connects the activity to the model. loadBookings forwards the request with a callback that
 * parses the JSON into NewExclusiveBean, hands it to the view and then runs the base response
 * handling.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking;

import com.google.gson.Gson;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking.GroupBookingContract.GroupBookingView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewExclusiveBean;

/**
 * 社区拼团
 */

public class GroupBookingPresenter extends BasePresenter<GroupBookingView> implements BasePresenter.ResultListener {

    private GroupBookingContract.GroupBookingModel model;

    public GroupBookingPresenter(String simpleName) {
        super(false);
        model = new GroupBookingModelImpl(simpleName);
    }

    @Override
    public void onSuccess(String json, int id) {

    }

    @Override
    public void onRequestLog(String json, int httpCode, int id) { }




    public void loadBookings(String activityType,int pageNum,String keyWord) {
        model.loadBookings(activityType,pageNum,keyWord,new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String json, int id) {
                // The loading indicator is hidden before parsing, so it is dismissed even when
                // nothing is shown.
                getView().hideLoading();
                NewExclusiveBean bookingBean = new Gson().fromJson(json, NewExclusiveBean.class);
                // Gson returns null for an empty body. In that case the view gets nothing and the
                // base handler is skipped.
                if (bookingBean == null) {
                    return;
                }

                getView().showBookings(bookingBean);
                super.handleResponse(json, id);
            }
        });
    }

}

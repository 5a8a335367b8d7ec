/*
 * Builds and sends the form POST that fetches one page of listings. It sends the activity type,
 * the page number as text and a fixed page size of ten. The keyword is added only when there is
 * one, and the response is passed to the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 社区拼团
 */

public class GroupBookingModelImpl extends RequestHelper implements GroupBookingContract.GroupBookingModel {

    public GroupBookingModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadBookings(String activityType, int pageNum, String keyWord,BasePresenter<GroupBookingContract.GroupBookingView>.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl)
                .addParams("activityType", activityType)
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "10");
        // TextUtils.isEmpty is true for both null and "", so neither one adds a keyword field.
        if (!TextUtils.isEmpty(keyWord)) {
            postFormBuilder.addParams("keyWord", keyWord);
        }
        postFormBuilder
                .build()
                .execute(callback);
    }

}

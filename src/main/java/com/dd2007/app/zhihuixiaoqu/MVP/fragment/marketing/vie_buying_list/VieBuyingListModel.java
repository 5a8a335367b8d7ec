/*
 * Builds the two POST form requests for the flash-sale screen and runs each with the presenter's
 * callback, which receives the raw response. The tag is passed on to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.marketing.vie_buying_list;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class VieBuyingListModel extends RequestHelper implements VieBuyingListContract.Model{

    public VieBuyingListModel(String tag) {
        super(tag);
    }

    @Override
    public void loadList(String startDate, String endDate, String pageNum, BasePresenter<VieBuyingListContract.View>.ResponseCallback callback) {
        // Every list request asks for a page size of 14 and sends the date range and page number,
        // all as strings.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.queryFlashSaleItemsUrl)
                .addParams("startTime", startDate)
                .addParams("endTime", endDate)
                .addParams("pageNum", pageNum)
                .addParams("pageSize","14")
                .build()
                .execute(callback);
    }

    @Override
    public void remind(String id, String status, BasePresenter<VieBuyingListContract.View>.ResponseCallback callback) {
        // spuId and isRemind are sent exactly as the fragment passes them, and the fragment passes
        // the item's current flag.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.saveFlashSaleIsFemindUrl)
                .addParams("spuId", id)
                .addParams("isRemind", status)
                .build()
                .execute(callback);
    }


}

/*
 * Builds and sends the two flash-sale POST form requests for the search screen. Each uses the
 * app-type form builder from RequestHelper and hands its response to the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuyingSearch;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class VieBuyingSearchModelImpl extends RequestHelper implements VieBuyingSearchContract.Model {
    public VieBuyingSearchModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadBuyingList(String start, String end, int pageNum, String searchName, BasePresenter<VieBuyingSearchContract.View>.ResponseCallback callback) {
        // Dates are always sent, even when empty. Page size is fixed at 14, so page 2 covers items
        // 15 to 28.
        PostFormBuilder builder = createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.queryFlashSaleItemsUrl)
                .addParams("startTime", start)
                .addParams("endTime", end)
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", "14");

        // TextUtils.isEmpty is true for both null and "", so a blank search sends no keyWord
        // parameter at all.
        if (!TextUtils.isEmpty(searchName)) {
            builder.addParams("keyWord", searchName);
        }
        builder.build()
                .execute(callback);
    }

    @Override
    public void setRemind(String spuId, String isRemind, BasePresenter<VieBuyingSearchContract.View>.ResponseCallback callback) {
        // The isRemind value is forwarded unchanged.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.saveFlashSaleIsFemindUrl)
                .addParams("spuId", spuId)
                .addParams("isRemind", isRemind)
                .build()
                .execute(callback);
    }
}

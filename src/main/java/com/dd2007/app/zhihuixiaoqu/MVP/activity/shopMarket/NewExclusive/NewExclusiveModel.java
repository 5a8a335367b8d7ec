/*
 * Builds and sends the POST form request for one page of the new-exclusive item list, and hands
 * the response to the callback supplied by the presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.NewExclusive;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class NewExclusiveModel extends RequestHelper implements NewExclusiveContract.NewExclusiveContractModel {

    public NewExclusiveModel(String tag) {
        super(tag);
    }

    @Override
    public void loadList(String state, int pageNum, String keyword, BasePresenter<NewExclusiveContract.NewExclusiveContractView>.ResponseCallback callback) {
        // Page size is fixed at 10 and pageNum is sent as its decimal string, so a load of page 3
        // sends pageNum "3" with pageSize "10".
        PostFormBuilder builder = createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl)
                .addParams("pageNum", pageNum+"")
                .addParams("pageSize", "10");


        // TextUtils.isEmpty is true for null and for an empty string, so keyWord is sent only when
        // a real search term exists.
        if(!TextUtils.isEmpty(keyword))
            builder.addParams("keyWord", keyword);

        builder.build()
                .execute(callback);
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_shops;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

/**
 * Loads one page of the goods in a home goods group.
 */
public class ShopsModelImpl extends RequestHelper implements ShopsContract.ShopsModel {

    public ShopsModelImpl(String tag) {
        super(tag);
    }

    /**
     * Every map entry (groupId, pageSize, pageNum) is sent as a form field, next to appType.
     */
    @Override
    public void loadShops(Map<String, String> params, BasePresenter.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryItemsByGroupIdUrl);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.build().execute(callback);
    }
}

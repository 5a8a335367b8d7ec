/*
 * Fetches the child areas of one area by posting its areaId to the area data endpoint, and leaves
 * the reply to the given callback. The activity passes 0 for the top level.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class AreaModelImpl extends RequestHelper implements SelectAreaContract.AreaModel{
    public AreaModelImpl(String reqTag) {
        super(reqTag);
    }

    @Override
    public void loadAreas(String areaId,
                          BasePresenter<SelectAreaContract.AreaView>.ResponseCallback callback) {
            // The same request serves both plain list loading and a tap on an area; only the
            // callback differs.
            createPostFormBuilderWithAppType()
                    .url(ApiUrls.ShoppingUrls.getAreaDataUrl)
                    .addParams("areaId",areaId)
                    .build()
                    .execute(callback);
    }
}

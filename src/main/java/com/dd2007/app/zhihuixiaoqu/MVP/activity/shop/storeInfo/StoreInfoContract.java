/*
 * Declares the single callback the presenter uses to hand loaded shop data to the screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosStoreInfoResponse;

public class StoreInfoContract {

    interface StoreInfoView extends BaseView {

        void showStoreInfo(CosStoreInfoResponse.DataBean storeInfo) ;

    }

}

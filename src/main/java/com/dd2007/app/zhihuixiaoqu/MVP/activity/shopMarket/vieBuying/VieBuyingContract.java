/*
 * Declares the flash-sale screen's two roles: a model that requests the session list with a
 * presenter-bound callback, and a view that receives the parsed sessions.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuying;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingSessionBean;

public class VieBuyingContract {

    interface VieBuyingModel {

        void requestSessions(BasePresenter<VieBuyingView>.ResponseCallback responseCallback);
    }

    interface VieBuyingView extends BaseView {

        void showSessions(VieBuyingSessionBean result);
    }
}

/*
 * Declares the two sides of the flash-sale search screen. The Model sends list and reminder
 * requests and reports back through a ResponseCallback, and the View displays the parsed list or
 * reminder result.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuyingSearch;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingRemindBean;

public class VieBuyingSearchContract {
    public interface Model {
        void loadBuyingList(String start, String end, int pageNum, String searchName, BasePresenter<View>.ResponseCallback callback);

        /**
         * isRemind is passed as a string; the activity sends the row's current flag.
         */
        void setRemind(String spuId, String isRemind, BasePresenter<View>.ResponseCallback callback);
    }

    public interface View extends BaseView {

        void showBuyingList(VieBuyingListBean vieBuyingListBean);
        void showRemindResult(VieBuyingRemindBean vieBuyingRemindBean);
    }
}

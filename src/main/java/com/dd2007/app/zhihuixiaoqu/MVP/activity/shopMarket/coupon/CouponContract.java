/*
 * Declares the coupon screens' contract. The view receives a list of PreferentialListBean, and the
 * model starts a coupon request for a status string and reports the raw response to the
 * presenter's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

import java.util.List;

public class CouponContract {
    public interface CouponContractView extends BaseView {
        void showCoupons(List<PreferentialListBean> list);
    }

    public interface CouponContractModel {
        void loadCoupons(String sta, BasePresenter<CouponContractView>.ResponseCallback callback);
    }
}

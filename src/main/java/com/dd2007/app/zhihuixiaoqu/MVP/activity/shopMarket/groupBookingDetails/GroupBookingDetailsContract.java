/*
 * Pairs a request interface and a display interface for the group-booking details screen. Model
 * methods return nothing and take a BasePresenter.ResponseCallback, so each result arrives later
 * through that callback. The View methods accept already-parsed beans, so parsing happens between
 * the two sides.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.InGroupBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

/**
 * Groups the data-loading Model and the View callbacks for the group-booking details screen.
 */
public class GroupBookingDetailsContract {
    /**
     * Every method takes string parameters and passes its result only through the callback, never
     * by return value.
     */
    public interface Model {


        //商品详情
        void loadItemDetails(String itemId, BasePresenter.ResponseCallback callback);

        //拼团
        void loadGroupBookingHome(BasePresenter.ResponseCallback callback);

        //商品运费
        void loadFreight(String provinceCityTag, String totalNumber, BasePresenter.ResponseCallback callback);

        //领取优惠券
        void receiveCoupon(String couponId, BasePresenter.ResponseCallback callback);

        //按店铺和SPU查询，shopId ，marketItemSpuId
        void loadSpuDetails(String shopId, String marketItemSpuId,  BasePresenter.ResponseCallback callback);

        //拼团商场商品
        void loadMarketItem(String marketItemSpuId,  BasePresenter.ResponseCallback callback);

        //拼团是否过期 assembleId团编号 orderNo订单编号
        void  judgeGroupFinish(String assembleId, String orderNo,  BasePresenter.ResponseCallback callback);

    }

    /**
     * Extends BaseView, so implementations also supply the base view contract; each method here
     * takes a ready-made bean, list or JsonUtils rather than raw response text.
     */
    public interface View extends BaseView {

        void showResult(JsonUtils jsonUtils);

        void  showDiscount(DiscountBaen discountBaen);

        //这个是拼团
        void showInGroup(InGroupBean inGroupBean);

        void showJudgeGroupFinish(JudgeGroupFinishBean judgeGroupFinishBean);

        /**
         * Receives the inner DataBean, not the whole ShopDetailsBean, so unwrapping happens before
         * this call.
         */
        void showShopDetails(ShopDetailsBean.DataBean shopDetails);

        void showCouponReceived(ReceiveCouponResponse bean);


        void showAddressList(List<UserAddressResponse.DataBean> dataBeans);
    }
}

/*
 * Routes each group-booking detail request from the view to a GroupBookingDetailsModel, passing a
 * new callback bound to this presenter. Each callback later parses the response and pushes the
 * result back to the view. The model is built once in the constructor, so every request shares it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class GroupBookingDetailsPresenter extends BasePresenter<GroupBookingDetailsContract.View> {

    private GroupBookingDetailsContract.Model model;

    public GroupBookingDetailsPresenter(String tag) {
        // The tag is handed to the model unchanged.
        model = new GroupBookingDetailsModel(tag);
    }

    public void loadShopDetails(String groupBookingId) {
        model.loadItemDetails(groupBookingId, new ShopDetailsCallback(this));
    }

    public void loadUserAddress() {
        model.loadGroupBookingHome(new UserAddressCallback(this));
    }

    public void joinGroup(String toString, String groupId) {
        model.loadFreight(toString, groupId, new JoinGroupCallback(this));
    }

    public void getDiscount(String couponId, String userId) {
        model.loadSpuDetails(couponId, userId, new DiscountCallback(this));
    }
    public void receiveCoupon(String couponId) {
        model.receiveCoupon(couponId, new ReceiveCouponCallback(this));
    }

    public void checkInGroup(String groupBookingId) {
        model.loadMarketItem(groupBookingId, new InGroupCallback(this));
    }
    public void judgeGroupFinish(String groupId, String shopId){
        model.judgeGroupFinish(groupId, shopId, new JudgeGroupFinishCallback(this));
    }
}

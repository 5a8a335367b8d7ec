/*
 * Presenter for the order-confirmation screen. Each public method passes its arguments to the
 * model together with a new callback bound to this presenter, and that callback later parses the
 * reply and updates the view. The model is built once, in the constructor, from the user id.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class ConfirmOrdersPresenter extends BasePresenter<ConfirmOrdersContract.ConfirmOrdersView> {

    public ConfirmOrdersPresenter(String userId) {
        model = new ConfirmOrdersModelImpl(userId);
    }

    ConfirmOrdersContract.ConfirmOrdersModel model;

    // 加载用户的地址
    public void loadAddress(){
        model.getAddressList(new UserAddressCallback(this));
    }

    // 加载订单信息
    public void loadOrderInfo(String communityKey,String cartIds){
        model.settleOrder(communityKey, cartIds,new OrderInfoCallback(this));
    }

    // 提交订单
    public void submitOrder(String addressId,String communityKey, String cartIds){
        model.addCartOrder(addressId,communityKey,cartIds,new SubmitOrderCallback(this));
    }

    // 创建订单
    public void createPayment(String orderId,String key){
        // Despite its name, this calls the model's submitOrder, and the reply goes to
        // SubmitOrderRetryCallback, which handles it exactly as the first submit's callback does.
        model.submitOrder(orderId,key,new SubmitOrderRetryCallback(this));
    }
}

/*
 * Declares the model's network calls and the view callbacks the checkout presenter works with, so
 * the presenter reaches both through interfaces.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderInfoResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

public class ConfirmOrdersContract {

    /**
     * Package-private, so only classes in this package can implement it. Each call reports back
     * through the presenter's ResponseCallback.
     */
    interface ConfirmOrdersModel {
        void settleOrder(String Items, String userAreaId, BasePresenter<ConfirmOrdersView>.ResponseCallback callback);

        void getAddressList(BasePresenter<ConfirmOrdersView>.ResponseCallback callback);

        void addCartOrder(String cartIds, String goodsCode, String Items, BasePresenter<ConfirmOrdersView>.ResponseCallback callback);

        void submitOrder(String carIds, String addressCode, BasePresenter<ConfirmOrdersView>.ResponseCallback callback);
    }

    /**
     * The screen receives settlement and address results here, and can ask for a new settlement or
     * start payment.
     */
    public interface ConfirmOrdersView extends BaseView {
        void showDefaultAddress(UserAddressResponse.DataBean address);

        void showSettlement(CosOrderInfoResponse settlement);

        void requestSettlement();

        void startPay(String payMoney,String ids);
    }


}

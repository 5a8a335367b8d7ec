/*
 * Declares the two sides of the address list screen: the view only adds showAddresses to BaseView,
 * and the model takes a presenter-owned ResponseCallback so parsing stays in that callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

public class ReceivingAddressContract {
    interface AddressView extends BaseView{
        void showAddresses(List<UserAddressResponse.DataBean> addresses);
    }

    interface AddressModel{
        void loadAddresses(BasePresenter<AddressView>.ResponseCallback callback);
    }
}

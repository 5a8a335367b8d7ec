/*
 * Fetches the user's shipping addresses: the presenter passes in a callback, and this model sends
 * one GET request to the address-list URL, leaving all parsing and view updates to that callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class AddressModelImpl extends RequestHelper implements ReceivingAddressContract.AddressModel{
    public AddressModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadAddresses(BasePresenter<ReceivingAddressContract.AddressView>.ResponseCallback callback) {
        createGetBuilderWithUser().url(ApiUrls.ShoppingUrls.getUserAddressUrl).build().execute(callback);
    }
}

/*
 * Links the list screen to AddressModelImpl: each requestAddresses call sends a new request with a
 * fresh AddressResponseCallback, which pushes the result to this presenter's view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class ReceivingAddressPresenter extends BasePresenter<ReceivingAddressContract.AddressView>{
    private String label = "";
    private ReceivingAddressContract.AddressModel model;
    public ReceivingAddressPresenter(String simpleName) {
        super(false);
        model = new AddressModelImpl(simpleName);
    }

    public void requestAddresses(){
        model.loadAddresses(new AddressResponseCallback(this));
    }
}

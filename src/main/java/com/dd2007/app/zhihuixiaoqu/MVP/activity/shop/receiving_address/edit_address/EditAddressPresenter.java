/*
 * Turns the edit screen's add, update and delete actions into model calls. Each call is paired
 * with a fresh callback that reports back to the view attached to this presenter. Add and update
 * show a loading indicator that their callbacks hide, while delete shows none.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.AddressForm;

public class EditAddressPresenter extends BasePresenter<EditAddressContract.EditAddressView>{

    /**
     * Built once per presenter from the request tag passed to the constructor.
     */
    private EditAddressContract.EditAddressModel model;

    public EditAddressPresenter(String reqTag) {
        super(false);
        model = new EditAddressModelImpl(reqTag);
    }

    /**
     * 新增收货地址
     * @param addressForm
     */
    public void addAddress(AddressForm addressForm){
        // getView() must return the attached view here, because the callback later calls
        // hideLoading on the same view.
        getView().showLoading();
        model.addAddress(addressForm,new AddAddressCallback(this));
    }

    /**
     * 编辑收货地址
     * @param addressForm
     */
    public void updateAddress(AddressForm addressForm){
        getView().showLoading();
        model.updateAddress(addressForm,new UpdateAddressCallback(this));
    }

    /**
     * 删除收货地址
     */
    public void deleteAddress(String ids){
        // No loading indicator here, which matches DeleteAddressCallback, since it never hides
        // one.
        model.deleteAddress(ids,new DeleteAddressCallback(this));
    }
}

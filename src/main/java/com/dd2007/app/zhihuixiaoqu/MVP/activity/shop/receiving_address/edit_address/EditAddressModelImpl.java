/*
 * Sends the edit-address requests as POST forms through the builder inherited from RequestHelper,
 * each to its own shopping endpoint. Each request runs with the callback the presenter passed in,
 * so all reply handling lives in that callback. Add and update send the same seven fields, and
 * update also sends an id.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.AddressForm;

public class EditAddressModelImpl extends RequestHelper implements EditAddressContract.EditAddressModel{
    public EditAddressModelImpl(String reqTag) {
        super(reqTag);
    }

    @Override
    public void addAddress(AddressForm addressForm,
                           BasePresenter<EditAddressContract.EditAddressView>.ResponseCallback callback) {
                // Each AddressForm getter goes out under a fixed server key as written: getCity()
                // as name, getProvince() as mobile, getDistrict() as areaId, getZipCode() as
                // areaName, getPhone() as detialAddress, getEmail() as addressTag and getWebsite()
                // as defaultAddress.
                createPostFormBuilderWithAppType()
                        .url(ApiUrls.ShoppingUrls.insertUserAddressUrl)
                        .addParams("name",addressForm.getCity())
                        .addParams("mobile",addressForm.getProvince())
                        .addParams("areaId",addressForm.getDistrict())
                        .addParams("areaName",addressForm.getZipCode())
                        .addParams("detialAddress",addressForm.getPhone())
                        .addParams("addressTag",addressForm.getEmail())
                        .addParams("defaultAddress",addressForm.getWebsite())
                        .build()
                        .execute(callback);
    }

    @Override
    public void updateAddress(AddressForm addressForm,
                              BasePresenter<EditAddressContract.EditAddressView>.ResponseCallback callback) {
                // Uses the same key mapping as addAddress, plus id, which is taken from
                // getStreet().
                createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.updateUserAddressUrl)
                .addParams("id",addressForm.getStreet())
                .addParams("name",addressForm.getCity())
                .addParams("mobile",addressForm.getProvince())
                .addParams("areaId",addressForm.getDistrict())
                .addParams("areaName",addressForm.getZipCode())
                .addParams("detialAddress",addressForm.getPhone())
                .addParams("addressTag",addressForm.getEmail())
                .addParams("defaultAddress",addressForm.getWebsite())
                .build()
                .execute(callback);
    }

    @Override
    public void deleteAddress(String ids,
                              BasePresenter<EditAddressContract.EditAddressView>.ResponseCallback callback) {
        // Only the ids string is sent, and no address fields go with it.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.deleteUserAddressUrl)
                .addParams("ids",ids)
                .build()
                .execute(callback);
    }
}

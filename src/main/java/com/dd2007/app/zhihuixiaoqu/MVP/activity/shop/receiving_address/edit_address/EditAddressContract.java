/*
 * Declares the two sides of the edit-address screen: a model that sends add, update and delete
 * requests and hands each reply to a presenter-bound ResponseCallback, and a view that adds one
 * onSuccess notification to the base view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.AddressForm;

/**
 * 编辑收货地址契约类
 */
public class EditAddressContract {

    /**
     * 仓库
     */
    interface EditAddressModel{
        void addAddress(AddressForm addressForm,
                        BasePresenter<EditAddressView>.ResponseCallback callback);

        void updateAddress(AddressForm addressForm,
                           BasePresenter<EditAddressView>.ResponseCallback callback);

        /**
         * ids is one string, and the model sends it unchanged as the ids form parameter.
         */
        void deleteAddress(String ids,
                           BasePresenter<EditAddressView>.ResponseCallback callback);
    }

    /**
     * 界面
     */
    interface EditAddressView extends BaseView{
        void onSuccess();
    }

}

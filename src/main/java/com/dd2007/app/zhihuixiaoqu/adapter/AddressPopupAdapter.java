/*
 * Binds each saved user address into a popup list row, showing the name, mobile number and
 * detailed address from one UserAddressResponse.DataBean per row.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

public class AddressPopupAdapter extends BaseQuickAdapter<UserAddressResponse.DataBean, BaseViewHolder> {

    public AddressPopupAdapter() {
        super(R.layout.item_popup_address);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserAddressResponse.DataBean s) {
        // convert only delegates to bindAddress, so a subclass can change the binding while the
        // base adapter keeps handling view-holder recycling.
        bindAddress(baseViewHolder, s);
    }

    /**
     * 地址绑定
     *
     * @param baseViewHolder
     * @param s
     */
    protected void bindAddress(BaseViewHolder baseViewHolder, UserAddressResponse.DataBean s) {
        baseViewHolder.setText(R.id.addressTitle, s.getName());
        baseViewHolder.setText(R.id.phone, s.getMobile());
        baseViewHolder.setText(R.id.address, s.getDetialAddress());
    }

}

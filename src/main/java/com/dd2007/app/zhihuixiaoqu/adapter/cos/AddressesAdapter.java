/*
 * Binds saved delivery addresses into rows showing the name, mobile number and detailed address, a
 * tag marker chosen from the address tag code, and a default badge. Taps on the edit button go to
 * the base adapter's child-click listener through addOnClickListener.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

public class AddressesAdapter extends BaseQuickAdapter {
    public AddressesAdapter() {
        super(R.layout.item_receiving_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be UserAddressResponse.DataBean; any other type throws ClassCastException.
        UserAddressResponse.DataBean bean = (UserAddressResponse.DataBean) item;
        bindAddress(helper, bean);
    }

    protected void bindAddress(BaseViewHolder helper, UserAddressResponse.DataBean bean) {
        TextView tv_defaultAddress = helper.getView(R.id.tv_defaultAddress);
        helper.addOnClickListener(R.id.edit);
        helper.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_mobile, bean.getMobile())
                .setText(R.id.tv_detialAddress, bean.getDetialAddress());

        ImageView imageLabel = helper.getView(R.id.imageLabel);
        // Both markers are hidden first, so a recycled row does not keep the previous address's
        // marker. Each case below reveals at most one marker.
        imageLabel.setVisibility(View.GONE);
        TextView tv_user_icon = helper.getView(R.id.tv_user_icon);
        tv_user_icon.setVisibility(View.GONE);
        // Codes 0, 1, 2 and 10 show an icon image, and 3 shows the first character of the name
        // instead. Any other code leaves both markers hidden.
        switch (bean.getAddressTag()) {
            case 0:// 家
                imageLabel.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.imageLabel, R.mipmap.ic_address_label_home);
                break;
            case 1:// 公司
                imageLabel.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.imageLabel, R.mipmap.ic_address_label_company);
                break;
            case 2:// 学校
                imageLabel.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.imageLabel, R.mipmap.ic_address_label_school);
                break;
            case 3:// 用户
                tv_user_icon.setVisibility(View.VISIBLE);
                // Shows the name's first character; an empty name throws
                // StringIndexOutOfBoundsException.
                tv_user_icon.setText(bean.getName().substring(0, 1));
                break;
            case 10:// 其他
                imageLabel.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.imageLabel, R.mipmap.ic_address_label_other);
                break;
        }

        // Only the value 1 shows the badge. Any other value hides it, which also clears a badge
        // left on a recycled row.
        if (bean.getDefaultAddress() == 1) {// 是否设置为默认收货地址 是
            tv_defaultAddress.setVisibility(View.VISIBLE);
        } else {
            tv_defaultAddress.setVisibility(View.GONE);
        }
    }
}

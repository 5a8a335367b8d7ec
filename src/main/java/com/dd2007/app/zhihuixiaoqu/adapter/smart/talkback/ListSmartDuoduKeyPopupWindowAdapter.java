/*
 * A popup list adapter that shows each talkback device's key name in a single-text row layout.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkBackDeviceBean;

public class ListSmartDuoduKeyPopupWindowAdapter extends BaseQuickAdapter<TalkBackDeviceBean, BaseViewHolder> {

    public ListSmartDuoduKeyPopupWindowAdapter() {
        super(R.layout.listitem_string_36, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkBackDeviceBean item) {
        bindKeyItem(helper, item);
    }

    protected void bindKeyItem(BaseViewHolder helper, TalkBackDeviceBean item) {
        // When getZzwKeys is null, no text is set and the row keeps its previous content.
        if (item.getZzwKeys() != null) {
            helper.setText(R.id.tv_plateNumber, item.getZzwKeys().getDeviceName());
        }
    }

}

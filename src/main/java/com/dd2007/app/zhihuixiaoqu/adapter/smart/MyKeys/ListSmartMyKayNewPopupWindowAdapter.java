/*
 * Shows door guard names one per row, writing each GuardListBean's name into the tv_plateNumber
 * slot of the shared listitem_string_36 layout. Items are cast in convert, so the data must hold
 * only GuardListBean objects; it starts as null until the caller sets it.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

public class ListSmartMyKayNewPopupWindowAdapter extends BaseQuickAdapter {

    public ListSmartMyKayNewPopupWindowAdapter() {
        super(R.layout.listitem_string_36, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPopupGuard(helper, (MyLocksNewBean.GuardListBean) item);
    }

    protected void bindPopupGuard(final BaseViewHolder helper, MyLocksNewBean.GuardListBean item) {
        helper
                .setText(R.id.tv_plateNumber, item.getGuardName());

    }
}

/*
 * Lists parking areas, each with its temporary parking total. convert hands each response item to
 * bindParkItem, which fills the area name and the total followed by the yuan sign.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.car;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;

public class TempSelectParkAdapter extends BaseQuickAdapter<CarLTFeeNewResponse.DataBean, BaseViewHolder> {

    public TempSelectParkAdapter() {
        super(R.layout.listitem_temp_select_park, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarLTFeeNewResponse.DataBean item) {
        bindParkItem(helper, item);
    }

    protected void bindParkItem(BaseViewHolder holder, CarLTFeeNewResponse.DataBean item) {
        // The total is concatenated without rounding or formatting, so its printed form is exactly
        // what getTotal yields.
        holder.setText(R.id.tv_park_name, item.getAreaName()).setText(R.id.tv_park_money, item.getTotal() + "元");
    }
}

/*
 * Binds payment history rows to a list item: plate number, amount with a yuan suffix, a
 * transaction-type label and the deal time. The adapter starts with no data, and each row is cast
 * to the payment-history bean.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarPayHistory;

public class PaymentRecordAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a SmartCarPayHistory.DataBean, or this cast fails.
        bindItem(helper, (SmartCarPayHistory.DataBean) item);
    }

    public PaymentRecordAdapter() {
        super(R.layout.listitem_car_paymentrecord, null);

    }

    //按dealSign显示缴费类型
    protected void bindItem(BaseViewHolder helper, SmartCarPayHistory.DataBean item) {
        helper.setText(R.id.tv_smart_car_payHistory_carNum,item.getVehicleNo())
                .setText(R.id.tv_smart_car_payHistory_money,item.getDealMoney()+"元");
        TextView tv_pay_state=helper.getView(R.id.tv_smart_car_payHistory_state);
        // dealSign 0 shows new monthly card, 1 monthly card renewal, 2 or 3 temporary parking, and
        // any other value card refund; for example, 5 shows the refund label.
        tv_pay_state.setText(item.getDealSign()==0?"办理月卡"
                :item.getDealSign()==1?"续费月卡"
                :(item.getDealSign()==2||item.getDealSign()==3)?"临时停车":"退卡");
         helper.setText(R.id.tv_smart_car_payHistory_time,item.getDealTime());
    }
}

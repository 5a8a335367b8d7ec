/*
 * Lists two kinds of record in one layout, chosen by callState. A callState of -1 marks a door
 * opening, shown with its open time and an open-method label. Any other callState marks an
 * intercom call, shown with its call time and a call-outcome label. The device name fills the
 * guard-name slot in both cases.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

public class OpenSuperRecordAdapter extends BaseQuickAdapter {

    public OpenSuperRecordAdapter() {
        super(R.layout.listitem_mykeys_open_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSuperOpenRecord(helper, (SuperOpenRecordResponse.DataBean) item);
    }

    protected void bindSuperOpenRecord(final BaseViewHolder helper, SuperOpenRecordResponse.DataBean item) {

        // A callState of -1 selects the door-opening branch; 0, 1 and 2 in the else branch are
        // call outcomes.
        if (item.getCallState() == -1) {
            helper
                    .setText(R.id.tv_open_time, item.getOpenTime())
                    .setText(R.id.tv_guardName, item.getDeviceName());
            TextView tv_open_type = helper.getView(R.id.tv_open_type);
            // Open-type codes 0 to 4 map to other, phone, face, card and QR code; any other code
            // leaves the label unchanged.
            switch (item.getOpenType()) {
                case 0:
                    helper
                            .setText(R.id.tv_open_type, "其他");
                    break;
                case 1:
                    helper
                            .setText(R.id.tv_open_type, "手机开门");
                    break;
                case 2:
                    helper
                            .setText(R.id.tv_open_type, "人脸开门");
                    break;
                case 3:
                    helper
                            .setText(R.id.tv_open_type, "刷卡开门");
                    break;
                case 4:
                    helper
                            .setText(R.id.tv_open_type, "二维码开门");
                    break;
            }
        } else {
            helper
                    .setText(R.id.tv_open_time, item.getCallTime())
                    .setText(R.id.tv_guardName, item.getDeviceName());
            TextView tv_open_type = helper.getView(R.id.tv_open_type);
            // Call states 0, 1 and 2 map to missed, answered and door opened; any other value
            // leaves the label unchanged.
            switch (item.getCallState()) {
                case 0:
                    helper
                            .setText(R.id.tv_open_type, "未接听");
                    break;
                case 1:
                    helper
                            .setText(R.id.tv_open_type, "已接听");
                    break;
                case 2:
                    helper
                            .setText(R.id.tv_open_type, "已开门");
                    break;
            }

        }
    }

}

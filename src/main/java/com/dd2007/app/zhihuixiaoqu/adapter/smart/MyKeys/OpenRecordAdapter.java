/*
 * Displays door-open history rows built from DoorOpenRecordResponse.DataBean. Each row shows the
 * open time, the guard name and a label for how the door was opened. Data starts as null and is
 * supplied later.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;

public class OpenRecordAdapter extends BaseQuickAdapter {

    public OpenRecordAdapter() {
        super(R.layout.listitem_mykeys_open_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOpenRecord(helper, (DoorOpenRecordResponse.DataBean) item);
    }

    protected void bindOpenRecord(final BaseViewHolder helper, DoorOpenRecordResponse.DataBean item) {
        helper
                .setText(R.id.tv_open_time, item.getOpenGuardTime())
                .setText(R.id.tv_guardName, item.getGuardName());
        // Codes 0 to 4 map to other, WiFi, Bluetooth, password and card openings; any other code
        // leaves tv_open_type with whatever text it already has.
        switch (item.getOpenType()) {
            case 0:
                helper
                        .setText(R.id.tv_open_type, "其他开门");
                break;
            case 1:
                helper
                        .setText(R.id.tv_open_type, "WiFi开门");
                break;
            case 2:
                helper
                        .setText(R.id.tv_open_type, "蓝牙开门");
                break;
            case 3:
                helper
                        .setText(R.id.tv_open_type, "密码开门");
                break;
            case 4:
                helper
                        .setText(R.id.tv_open_type, "刷卡开门");
                break;
        }
    }
}

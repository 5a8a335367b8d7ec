/*
 * Binds parking history rows to a list item for a paged list. The adapter starts with no data, and
 * the owning screen supplies and replaces its list. Each row is cast to the parking-history bean
 * before its plate, entry time, duration and exit time are set.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarParkHistory;

public class ParkRecordAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a SmartCarParkHistory.DataBean, or this cast fails.
        bindItem(helper, (SmartCarParkHistory.DataBean) item);
    }

    public ParkRecordAdapter() {
        super(R.layout.listitem_car_parkrecord, null);
    }

    //把一条停车记录填到列表项上，未出场时停车时长显示提示文字
    protected void bindItem(BaseViewHolder helper, SmartCarParkHistory.DataBean item) {
        helper.setText(R.id.tv_smart_car_parkHistory_carNum, item.getVehicleNo())
                .setText(R.id.tv_smart_car_parkHistory_inTime, item.getInTime())
                .setText(R.id.tv_smart_car_parkHistory_totalTime, TextUtils.isEmpty(item.getParkingTime()) ? "您未出场" : item.getParkingTime())
                .setText(R.id.tv_smart_car_parkHisotry_outTime, item.getOutTime());
    }
}

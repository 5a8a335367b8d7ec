/*
 * Turns each file name string into a start~end label by slicing at fixed offsets around the first
 * underscore.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;

public class ListSmartMonitoringDBAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindRecordTime(helper, item);
    }

    public ListSmartMonitoringDBAdapter() {
        super(R.layout.listitem_smart_monitoring_db, null);
    }

    /**
     * Requires an underscore with at least 8 characters before it and enough text after it,
     * otherwise substring throws. E.g. 12345678_ABCDEFGHIJK9876.dat has the underscore at 8,
     * giving start 12345678 and end 9876 (characters 20 to 23, before the last four), so the row
     * shows 12345678~9876.
     */
    protected void bindRecordTime(BaseViewHolder helper, String item) {
        int index = item.indexOf("_");
        String sTime = item.substring(index - 8, index);
        String eTime = item.substring(index + 12, item.length() - 4);
        helper.setText(R.id.tv_db_time, sTime + "~" + eTime);
    }

}

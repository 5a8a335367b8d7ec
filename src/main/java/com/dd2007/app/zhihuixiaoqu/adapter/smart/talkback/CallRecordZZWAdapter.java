/*
 * A RecyclerView adapter that shows one intercom call record per row. bindCallRecordItem sets the
 * intercom name, then picks a status label from the call state and puts it in front of the
 * creation time.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

public class CallRecordZZWAdapter extends BaseQuickAdapter<CallRecordsResponse.DataBean, BaseViewHolder> {


    public CallRecordZZWAdapter() {
        super(R.layout.listitem_talkback_callrecord, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordsResponse.DataBean item) {
        bindCallRecordItem(helper, item);

    }

    protected void bindCallRecordItem(BaseViewHolder helper, CallRecordsResponse.DataBean item) {
        //设置位置名字
        helper.setText(R.id.tv_home_name, item.getIntercomName());
        // Call state 0 gives "未接听", 1 gives "接听未开门" and 2 gives "接听开门", each followed by a space
        // and the creation time. Any other state leaves tv_call_data unchanged, so it keeps
        // whatever text this recycled holder last showed.
        if (item.getCallState() == 0) {
            helper.setText(R.id.tv_call_data, "未接听 " + item.getCreateTime());
        } else if (item.getCallState() == 1) {
            helper.setText(R.id.tv_call_data, "接听未开门 " + item.getCreateTime());
        } else if (item.getCallState() == 2) {
            helper.setText(R.id.tv_call_data, "接听开门 " + item.getCreateTime());
        }
    }


}

/*
 * An adapter for the inner door list of MyTalkBackZZWAdapter. It shows each door's device name and
 * makes its open-door button a child-click target.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

public class MyTalkBackDoorZZWAdapter extends BaseQuickAdapter<MyTalkBackZZWResponse.DataBean, BaseViewHolder> {


    public MyTalkBackDoorZZWAdapter() {
        super(R.layout.listitem_talkback_list_zzw, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTalkBackZZWResponse.DataBean item) {
        bindDoorZZWItem(helper, item);
    }

    protected void bindDoorZZWItem(BaseViewHolder helper, MyTalkBackZZWResponse.DataBean item) {
        helper.setText(R.id.tv_door_name, item.getDeviceName());
        // This registration is what lets the parent's OnItemChildClickListener receive open-door
        // taps for this row.
        helper.addOnClickListener(R.id.btn_open_door);

    }


}

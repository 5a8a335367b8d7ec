/*
 * An adapter for the inner door list of MyTalkBackAdapter. It binds no text and only registers the
 * open-door and call buttons as child-click targets, so the parent can handle their taps.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;

public class MyTalkBackDoorAdapter extends BaseQuickAdapter<MyTalkBackResponse, BaseViewHolder> {


    public MyTalkBackDoorAdapter() {
        super(R.layout.listitem_talkback_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTalkBackResponse item) {
        bindDoorItem(helper, item);
    }

    protected void bindDoorItem(BaseViewHolder helper, MyTalkBackResponse item) {
        // Without these registrations, the item-child click listener set by the parent adapter
        // would never fire for the two buttons.
        helper.addOnClickListener(R.id.btn_open_door).addOnClickListener(R.id.btn_make_call);
    }
}

/*
 * An adapter for a two-level talkback list grouped by house. Each outer row shows the house name
 * and fills a nested RecyclerView with that house's doors through MyTalkBackDoorZZWAdapter. An
 * open-door tap on an inner row calls the DoorActionListener passed to the constructor, using the
 * tapped door's id.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack.TalkBackListener;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

public class MyTalkBackZZWAdapter extends BaseQuickAdapter<MyTalkBackZZWResponse, BaseViewHolder> {

    /**
     * Fixed at construction and called without a null check. A null listener would throw on the
     * first open-door tap.
     */
    private final TalkBackListener.DoorActionListener listener;

    public MyTalkBackZZWAdapter(final TalkBackListener.DoorActionListener listener) {
        super(R.layout.listitem_talkback, null);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTalkBackZZWResponse item) {
        bindZZWItem(helper, item);
    }

    protected void bindZZWItem(BaseViewHolder helper, MyTalkBackZZWResponse item) {
        // 房子地址
        helper.setText(R.id.tv_project_title, item.getHouseName());

        //房间门禁列表
        RecyclerView rv_door_list = helper.getView(R.id.door_list);
        // Gets its context from the row's own view, so the adapter does not need to hold a
        // Context.
        rv_door_list.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        MyTalkBackDoorZZWAdapter adapter = new MyTalkBackDoorZZWAdapter();
        rv_door_list.setAdapter(adapter);
        adapter.setNewData(item.getData());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the inner adapter, so this reads the tapped door, not the
                // house. It also shadows the outer item parameter inside the handler.
                MyTalkBackZZWResponse.DataBean item = (MyTalkBackZZWResponse.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_open_door://门禁解锁
                        // Passes the door id and an empty string as the second argument.
                        listener.openDoor(item.getId(), "");
                        break;
                }
            }
        });
        // Registers btn_open_door as a child-click target on the outer row as well. Taps on it
        // reach this outer adapter's item-child listener, not the inner one set above.
        helper.addOnClickListener(R.id.btn_open_door);

    }


}

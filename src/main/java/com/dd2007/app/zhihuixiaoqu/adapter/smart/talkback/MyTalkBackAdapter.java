/*
 * An adapter for a two-level talkback list. Each outer row shows a project title and holds an
 * inner RecyclerView of doors backed by MyTalkBackDoorAdapter. Taps on a door's open or call
 * button are sent, with that door's MyTalkBackResponse, to the listener set through setListener.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkBackItemBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;

import java.util.List;

public class MyTalkBackAdapter extends BaseQuickAdapter<TalkBackItemBean, BaseViewHolder> {

    /**
     * Used only to build the inner list's LinearLayoutManager.
     */
    private Context context;
    /**
     * May be null. Door button taps are dropped until setListener is called.
     */
    private TalkBackListener listener;

    public interface TalkBackListener {
        void onOpenDoor(MyTalkBackResponse response);

        void onMakeCall(MyTalkBackResponse response);
    }

    /**
     * Can be called before or after rows are bound. The inner click handlers read this field when
     * a tap happens, not when they are created.
     */
    public void setListener(TalkBackListener listener) {
        this.listener = listener;
    }

    public MyTalkBackAdapter(Context context) {
        super(R.layout.listitem_talkback, null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TalkBackItemBean item) {
        bindTalkBackItem(helper, item);
    }

    /**
     * A new inner layout manager and a new MyTalkBackDoorAdapter are created on every bind, so a
     * recycled row never keeps the previous item's door list or click handler.
     */
    protected void bindTalkBackItem(BaseViewHolder helper, TalkBackItemBean item) {

        TextView tv_project_title = helper.getView(R.id.tv_project_title);//标题
        RecyclerView rv_door_list = helper.getView(R.id.door_list);//门禁列表
        rv_door_list.setLayoutManager(new LinearLayoutManager(context));
        tv_project_title.setText(item.getDepName());
        //房间门禁列表
        final List<MyTalkBackResponse> doorList = item.getTalkBackResponses();
        final MyTalkBackDoorAdapter adapter = new MyTalkBackDoorAdapter();
        rv_door_list.setAdapter(adapter);
        adapter.setNewData(doorList);
        // The inner adapter only reports taps on views registered through addOnClickListener,
        // which MyTalkBackDoorAdapter does for both buttons.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the inner door list, not the outer row, so the cast reads the
                // tapped door's own response.
                MyTalkBackResponse itemData = (MyTalkBackResponse) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_open_door://门禁解锁
                        if (listener != null) {
                            listener.onOpenDoor(itemData);
                        }
                        break;
                    case R.id.btn_make_call://呼叫
                        if (listener != null) {
                            listener.onMakeCall(itemData);
                        }
                        break;
                }
            }
        });
    }

}

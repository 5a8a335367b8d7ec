/*
 * Shows a popup listing four fixed cancel reasons, remembers which row the user tapped, and hands
 * that reason's text to the registered listener when confirm is pressed. The constructor builds
 * every view and click handler at once through initView, so a listener set afterwards with
 * setListener still works because it is only read at click time. The close icon, the cancel button
 * and the rl_bg view all dismiss without reporting anything.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListSelectCancelContentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonPopup extends BasePopupWindow {
    private OnCancelReasonSelectListener listener;
    /**
     * -1 means no reason has been tapped yet; confirm checks for it and shows a toast instead of
     * indexing the list.
     */
    int selectedIndex = -1;

    public CancelReasonPopup(Context context) {
        super(context);
        initView();
    }

    public void setListener(OnCancelReasonSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        super.inflateLayout(R.layout.layout_popup_select_cancel_content);
        ImageView closeImage = contentView.findViewById(R.id.closeImage);
        TextView cancelButton = contentView.findViewById(R.id.tv_cancel);
        TextView confirmButton = contentView.findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ListSelectCancelContentAdapter adapter = new ListSelectCancelContentAdapter();
        recyclerView.setAdapter(adapter);
        // The same list object feeds the adapter and is later read by confirm, so row positions
        // and list indexes line up.
        List<String> list = new ArrayList<>();
        list.add("我不想买了");
        list.add("信息填写错误，重新拍");
        list.add("卖家缺货");
        list.add("其他原因");
        adapter.setNewData(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the local reason list, e.g. tapping the third row stores 2,
                // and confirm then sends list.get(2).
                selectedIndex = position;
                adapter.setSelectedPosition(position);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing at all: no toast and no dismiss.
                if (listener != null){
                    if (selectedIndex == -1){
                        ToastUtils.showShort("请选择取消原因");
                    }else{
                        listener.onSelect(list.get(selectedIndex));
                        // Dismisses only after a reason was delivered; when nothing is selected
                        // the toast shows and the popup stays open.
                        dismiss();
                    }
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹窗消失
                dismiss();
            }
        });
        contentView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹窗消失
                dismiss();
            }
        });
    }

    public interface OnCancelReasonSelectListener {
        void onSelect(String reason);
    }
}

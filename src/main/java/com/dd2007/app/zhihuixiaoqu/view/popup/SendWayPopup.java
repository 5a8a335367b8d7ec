/*
 * Lets the user pick one delivery method from a comma-separated option string, marks the option
 * that matches the current choice, and reports the picked text on confirm before dismissing.
 * Unlike the other popups, initView takes both strings as arguments and is called by the
 * constructor with them. The selection lives in the adapter: taps move it, and confirm reads it
 * back to index the split array.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListSelectSendWayAdapter;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.Arrays;
import java.util.List;

//选择配送方式弹窗
public class SendWayPopup extends BasePopupWindow {
    private OnSendWaySelectListener listener;
    private ListSelectSendWayAdapter adapter;

    //选择配送方式回调
    public interface OnSendWaySelectListener {
        void onSelect(String sendWay);
    }

    public void setListener(OnSendWaySelectListener listener) {
        this.listener = listener;
    }

    /**
     * sendWay is the comma-separated option list and selectedWay is the option to mark first.
     */
    public SendWayPopup(Context context, String sendWay, String selectedWay) {
        super(context);
        initView(sendWay, selectedWay);
    }

    public void initView(String sendWay, String selectedWay) {
        super.inflateLayout(R.layout.layout_popup_select_sendway);
        AndroidUtils.getScreenSize(context);
        setContentView(contentView);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.rv_popup_houses);
        ImageView closeImage = contentView.findViewById(R.id.iv_popup_dissmiss);
        TextView confirmButton = contentView.findViewById(R.id.tv_confirm);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Arrays.asList keeps the order of the split array, so an adapter position can index ways
        // directly in confirm.
        final String[] ways = sendWay.split(",");
        List<String> waysList = Arrays.asList(ways);
        //默认选中与selectedWay相同的一项，没有则选中第一项
        int defaultPosition = 0;
        // E.g. sendWay "A,B,C" with selectedWay "C" yields 2, while no match (including a null
        // selectedWay) leaves 0; with no break, the last of any duplicate matches wins.
        for (int i = 0; i < waysList.size(); i++) {
            String way = waysList.get(i);
            if (way.equals(selectedWay))
                defaultPosition = i;
        }
        adapter = new ListSelectSendWayAdapter(defaultPosition);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(waysList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Qualified with SendWayPopup.this because the callback's adapter parameter hides
                // the field.
                SendWayPopup.this.adapter.setSelectedPosition(position);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is the adapter's current selection, which starts at defaultPosition,
                // so confirming without a tap reports the preselected option.
                listener.onSelect(ways[SendWayPopup.this.adapter.getSelectedPosition()]);
                dismiss();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Tapping rl_bg dismisses without reporting, like the close icon.
        contentView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

/*
 * Lists InGroupBean.DataBean entries and forwards an attend click on any row to the listener
 * through onGroupJoin, leaving the popup open so the caller decides what happens next. The data
 * list is stored by the constructor before initView fills the adapter with it. Both the close icon
 * and the close button only dismiss.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.InGroupAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.InGroupBean;

import java.util.List;

public class InGroupPopup extends BasePopupWindow {

    private InGroupAdapter adapter;

    /**
     * Read once by initView to fill the adapter, so it must be assigned before initView runs, as
     * the constructor does.
     */
    private List<InGroupBean.DataBean> dataList;

    private OnInGroupSelectListener listener;

    public void setListener(OnInGroupSelectListener listener) {
        this.listener = listener;
    }

    /**
     * setListener may be called after construction, because the attend handler reads the listener
     * only when a row is clicked.
     */
    public InGroupPopup(Context context, List<InGroupBean.DataBean> dataList) {
        super(context);
        this.dataList = dataList;
        initView();
    }

    @Override
    public void initView() {
        super.inflateLayout(R.layout.layout_popup_ingroup);
        ImageView closeImage = contentView.findViewById(R.id.inGroup_closeImage);
        TextView closeButton = contentView.findViewById(R.id.inGroup_closeButton);
        RecyclerView recyclerView = contentView.findViewById(R.id.inGroup_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InGroupAdapter() ;
        recyclerView.setAdapter(adapter);
        adapter.setNewData(dataList);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        adapter.setAttendListener(new InGroupAdapter.AttendClickListener() {
            @Override
            public void onAttend(InGroupBean.DataBean dataBean) {
                // Attend clicks that happen before a listener is set are dropped without notice.
                if (listener != null) {
                    listener.onGroupJoin(dataBean);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnInGroupSelectListener {
        void onGroupJoin(InGroupBean.DataBean dataBean);
    }
}

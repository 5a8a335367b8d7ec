/*
 * Shows a narrow dropdown list of store goods groups and passes the chosen group to a
 * StoreGoodsSortContract.View. The constructor stores the context and listener and builds the view
 * in initView. initView fills a RecyclerView with the group beans, sizes the window and makes it
 * focusable. A row tap reports the bean to the listener and then dismisses the popup. There is no
 * close button, so the popup ends on a pick or through the focusable, background-backed window
 * behavior noted in its comments.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort.StoreGoodsSortContract;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.SingleGroupTextAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.List;

public class GroupSelectPopup extends PopupWindow {

    private Context context;
    private View popupView;

    private SingleGroupTextAdapter groupAdapter;
    /**
     * The listener is final and is called without a null check in the item handler, so callers
     * must pass a non-null view.
     */
    private final StoreGoodsSortContract.View listener;

    public GroupSelectPopup(Context context, List<CosMainItemsGroupResponse.DataBean> houseList, StoreGoodsSortContract.View listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView(houseList);
    }
    /**
     * The same list is displayed and read back on click, so a row position indexes straight into
     * houseList.
     */
    private void initView(List<CosMainItemsGroupResponse.DataBean> houseList) {

        popupView = LayoutInflater.from(this.context).inflate(R.layout.popup_cos_store_goods_group,null);
        RecyclerView rvShowHouses =(RecyclerView) popupView.findViewById(R.id.rv_popup_houses);
        rvShowHouses.setLayoutManager(new LinearLayoutManager(this.context));
        groupAdapter = new SingleGroupTextAdapter(this.context,false);
        rvShowHouses.setAdapter(groupAdapter);

        groupAdapter.setNewData(houseList);
        int[] screenSize = AndroidUtils.getScreenSize(context);
        // 设置content view
        setContentView(this.popupView);
        // 设置宽度

        setWidth((int) (screenSize[0] * 0.4));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置允许在外点击消失
        setFocusable(true);

        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置动画
        setAnimationStyle(R.style.popmenu_animation);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter data holds the DataBean objects from houseList, so the cast matches
                // what setNewData received.
                CosMainItemsGroupResponse.DataBean dataBean = (CosMainItemsGroupResponse.DataBean) adapter.getData().get(position);
                listener.showSelectedGroup(dataBean);
                dismiss();

            }
        });

    }


}

/*
 * Fills each menu dialog row with its content text and stores the item's tag on the text view, so
 * a click handler can tell from the view alone which entry was chosen.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MenuDialogBean;

/**
 * MenuDialogAdapter 菜单对话框的Adapter
 */
public class MenuDialogAdapter extends BaseQuickAdapter<MenuDialogBean.MenuDialogBeanData, BaseViewHolder> {

    public MenuDialogAdapter() {
        super(R.layout.dialog_menu_fragment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuDialogBean.MenuDialogBeanData item) {
        fillMenuItem(helper,item);
    }

    protected void fillMenuItem(BaseViewHolder helper, MenuDialogBean.MenuDialogBeanData item) {
        TextView tv_content = helper.getView(R.id.tv_menu_dialog_content);
        // Set on every bind, so a recycled view always carries the tag of the item it currently
        // shows.
        tv_content.setTag(item.getTag());
        tv_content.setText(item.getContent());
    }
}

/*
 * Lists key shares, each with the visitor phone, allowed open count, validity range, an optional
 * password, a cancelled or expired badge, and a visit status. The visit status is colored orange
 * or green using the Context passed to the constructor. Each item must be a MyKayShareInfoBean,
 * cast in convert.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ShareRecordAdapter extends BaseQuickAdapter {

    private List<MyKayShareInfoBean> shareList = new ArrayList<>();
    /**
     * Used to resolve the theme colors for the visit-status text.
     */
    private Context context;

    public ShareRecordAdapter(Context context) {
        super(R.layout.listitem_mykeys_share_record);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindShareRecord(helper, (MyKayShareInfoBean) item);
    }

    protected void bindShareRecord(final BaseViewHolder helper, MyKayShareInfoBean item) {
        helper.setText(R.id.tv_userName, item.getVisiterPhone());
        // An open count of 1000 is displayed as 不限 ("unlimited"); any other count is shown as is,
        // so 5 displays "开门次数:5".
        if (item.getOpenNum() == 1000) {
            helper.setText(R.id.tv_share_num, "开门次数:不限");
        } else {
            helper.setText(R.id.tv_share_num, "开门次数:" + item.getOpenNum());
        }
        helper.setText(R.id.tv_share_start_time, "有效期:" + item.getStartTime() + " 至 " + item.getEndTime());
        // When isHaveOld is 0, the password is shown in green through an HTML font tag; any other
        // value hides the password line.
        if (item.getIsHaveOld() == 0) {
            helper.setVisible(R.id.tv_share_password,true);
            helper.setText(R.id.tv_share_password, Html.fromHtml("开门密码:" + "<font color='#34ba63'>" + item.getPassword() + "</font>"));
        } else {
            helper.setVisible(R.id.tv_share_password,false);
        }

        // useState 0 hides the badge, 1 shows cancelled and 2 shows expired; any other value
        // leaves the badge as it was.
        if (item.getUseState() == 0) {
            helper.setVisible(R.id.tv_useState, false);
        } else if (item.getUseState() == 1) {
            helper.setText(R.id.tv_useState, "已取消");
            helper.setVisible(R.id.tv_useState, true);
        } else if (item.getUseState() == 2) {
            helper.setText(R.id.tv_useState, "已过期");
            helper.setVisible(R.id.tv_useState, true);
        }

        // Visit state 0 shows "not visited" in orange and 1 shows "visited" in green; other values
        // leave the text and color unchanged.
        switch (item.getVisitState()) {
            case 0:
                helper.setText(R.id.tv_visitState, "未到访");
                helper.setTextColor(R.id.tv_visitState, context.getResources().getColor(R.color.themeOrange));
                break;
            case 1:
                helper.setText(R.id.tv_visitState, "已到访");
                helper.setTextColor(R.id.tv_visitState, context.getResources().getColor(R.color.themeGreen));
                break;
        }

    }

}

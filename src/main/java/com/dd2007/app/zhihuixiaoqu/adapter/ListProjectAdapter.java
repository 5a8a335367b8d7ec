/*
 * Binds project search results, coloring the first match of the current keyword in each house name
 * red and filling in address and distance. The caller updates the keyword through setKeyword and
 * must rebind the rows for the new highlight to show.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ProjectBean;

public class ListProjectAdapter extends BaseQuickAdapter<ProjectBean.DataBean, BaseViewHolder> {

    /**
     * Starts empty so the highlight step works before any keyword is set; a null here would make
     * indexOf throw.
     */
    private String keyword = "";

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean.DataBean item) {
        bindProject(helper, item);
    }


    public ListProjectAdapter() {
        super(R.layout.select_project_item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * An empty house name or address leaves that view untouched rather than clearing it.
     */
    protected void bindProject(BaseViewHolder helper, ProjectBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHouseName())) {
            // Only the first occurrence is found; e.g. name Green Park with keyword Park gives
            // start 6 and end 10, so only Park turns red.
            int start = item.getHouseName().indexOf(keyword);
            int end = start + keyword.length();
            SpannableString spannableString = new SpannableString(item.getHouseName());
            // With an empty keyword, start is 0 and end is 0, so a zero-length span is added and
            // no text changes color.
            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.projectName, spannableString);
        }
        // Also skips the literal text null in any letter case, as well as an empty address.
        if (!TextUtils.isEmpty(item.getAddress()) && !item.getAddress().equalsIgnoreCase("null")) {
            helper.setText(R.id.projectAddress, item.getAddress());
        }
        helper.setText(R.id.projectDistance, item.getDistance());
    }

}

/*
 * Lists HomeBean entries as single centred text rows, each showing the item's name; convert
 * forwards to the protected bindTenant, which does the binding.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;

public class SelectTenantWhileAddMemberAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public SelectTenantWhileAddMemberAdapter() {
        super(R.layout.single_txt_center_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        bindTenant(helper, item);
    }

    protected void bindTenant(BaseViewHolder holder, HomeBean item) {
        holder.setText(R.id.tv_content,item.getName());
    }

}

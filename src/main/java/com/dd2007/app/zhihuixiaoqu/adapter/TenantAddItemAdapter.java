/*
 * Lists tenant entries with masked names and mobile numbers and a selectable background, with at
 * most one entry selected at a time. checkedStates holds one flag per item. setNewData resets
 * every flag to false, selectItem sets only the given position before redrawing, and bindTenant
 * reads the flag at the row's layout position.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加租户项
 */

public class TenantAddItemAdapter extends BaseQuickAdapter<HomeBean,BaseViewHolder> {

    private Context context;
    private List<Boolean> checkedStates = new ArrayList<>();
    public TenantAddItemAdapter(Context context) {
        super(R.layout.item_tenant,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        bindTenant(helper,item);
    }


    protected void bindTenant(BaseViewHolder holder, HomeBean bean){
        int pos = holder.getLayoutPosition();
        String name = bean.getName(),number = bean.getMobile();
        // 模糊化名字
        if (!TextUtils.isEmpty(name) && name.length() > 0){
            name = name.charAt(0) + "**";
        }

        // Only strings that match the mobile pattern are masked: the first three characters, then
        // four asterisks, then everything from index 6 on. Other strings are shown unchanged.
        if (RegexUtils.isMobileExact(number)){
            // 模糊化电话号码
            number = number.substring(0,3) + "****" + number.substring(6);
        }
        holder.setText(R.id.tenantName,name);
        holder.setText(R.id.tenantNumber,number);

        // Expects a flag for this position, which setNewData provides.
        boolean isChecked = checkedStates.get(pos);
        //设置背景
        if (isChecked){
            //选中状态
            holder.setBackgroundRes(R.id.selectBg,R.mipmap.face_detail_checked);
        }else {
            //未选中状态
            holder.setBackgroundRes(R.id.selectBg,R.mipmap.face_detail_normal);
        }
    }

    @Override
    public void setNewData(@Nullable List<HomeBean> data) {
        super.setNewData(data);
        // Every item starts unselected; null data leaves the list empty.
        checkedStates.clear();
        if (data != null){
            for (int i = 0;i < data.size();i++){
                checkedStates.add(false);
            }
        }
    }
    //设置选中
    public void selectItem(int position){
        List<HomeBean> items = getData();
        // A position outside the data clears every selection.
        for (int i = 0;i < items.size();i++){
            if (position == i){
                checkedStates.set(i,true);
            }else {
                checkedStates.set(i,false);
            }
        }
        notifyDataSetChanged();
    }
}

/*
 * Binds each house entry to a row holding a nested member list, filling that inner list with a
 * fresh ListHouseMemberAdapter on every bind. The row title and the inner adapter's sign flag come
 * from the entry's sign together with selfIdentity, which callers set through setSelfIdentity.
 * Tapping a member opens MemberMessageActivity with the tapped entry and selfIdentity as extras,
 * so selfIdentity is shared by the title logic and the click path.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.member_message.MemberMessageActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MemberBean;

public class ListMyHouseAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    private Context context;
    /**
     * Read during binding and in the click handler, so a new value reaches only rows bound
     * afterwards; rows already on screen keep the old title until they are rebound.
     */
    private int selfIdentity;

    /**
     * Starts with no data; rows appear once data is supplied through the base adapter.
     */
    public ListMyHouseAdapter(Context context) {
        super(R.layout.listitem_my_house, null);
        this.context = context;
    }

    public void setSelfIdentity(int selfIdentity) {
        this.selfIdentity = selfIdentity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        bindMemberList(helper, item);
    }

    /**
     * Runs for each visible row, recycled views included, so every view setting here must be safe
     * to repeat on the same RecyclerView.
     */
    protected void bindMemberList(BaseViewHolder helper, MemberBean item) {
        // 成员列表
        RecyclerView memberList = helper.getView(R.id.memberList);
        // A new vertical LinearLayoutManager replaces any earlier one on each bind; this is
        // harmless because no other state is kept on it.
        memberList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        memberList.setHasFixedSize(true);
        //添加分割线
        if (memberList.getTag(R.id.memberList) == null) {
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            divider.setDrawable(context.getDrawable(R.drawable.shape_divider));
            memberList.addItemDecoration(divider);
            memberList.setTag(R.id.memberList, divider);
        }
        // Shows the count with the 人 suffix, e.g. a count of 3 shows 3人.
        helper.setText(R.id.memberPropertyOrNum, item.getMemberCount() + "人");
        // A new inner adapter per bind keeps the members of one house from leaking into another
        // row when views are recycled.
        ListHouseMemberAdapter listMemberAdapter = new ListHouseMemberAdapter();
        // Sign values other than 0 and 1 set no title, so the TextView keeps whatever it showed
        // before.
        switch (item.getSign()) {
            case 0:
                helper.setText(R.id.memberTitle, "家庭成员");
                break;
            case 1:
                helper.setText(R.id.memberTitle, "租户信息");
                // When selfIdentity is 0 the title stays 租户信息 and the inner adapter's sign flag is
                // switched off; for any other identity the title falls back to 家庭成员.
                if (this.selfIdentity == 0) {
                    listMemberAdapter.setUseSign(false);
                } else {
                    helper.setText(R.id.memberTitle, "家庭成员");
                }
                break;
        }
        // The adapter is attached before its data is set, so setNewData refreshes a list that is
        // already on screen.
        memberList.setAdapter(listMemberAdapter);
        listMemberAdapter.setNewData(item.getDataBeanList());
        listMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ListMyHouseAdapter.this.context, MemberMessageActivity.class);
                // Passes the tapped entry, cast to HomeBean, under the current_house key; the
                // position comes from the inner adapter, not the outer row.
                intent.putExtra("current_house", (HomeBean) adapter.getData().get(position));
                intent.putExtra("self_identity", selfIdentity);
                ListMyHouseAdapter.this.context.startActivity(intent);
            }
        });
    }
}

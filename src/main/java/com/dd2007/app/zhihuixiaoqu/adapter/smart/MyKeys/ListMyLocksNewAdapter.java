/*
 * Shows the user's keys as two row kinds. Type 1 is an owned house with a collapsible summary of
 * its guard names. Type 2 is a key shared to the user, with its validity period, an optional
 * password and a masked inviter phone. convert casts each item to MyLocksNewBean, and dispatchLock
 * picks the binder by view type. Taps on the home row, the share button and the shared-key row go
 * to the host's child-click listener; expanding the guard list is handled inside the row.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import java.util.List;

public class ListMyLocksNewAdapter extends BaseMultiItemQuickAdapter {


    public ListMyLocksNewAdapter(List data) {
        super(data);
        addItemType(1, R.layout.listitem_my_lock_new);
        addItemType(2, R.layout.listitem_my_share_lock_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        dispatchLock(helper, (MyLocksNewBean) item);
    }

    protected void dispatchLock(final BaseViewHolder helper, MyLocksNewBean lockBean) {
        // With no default branch, view types other than 1 and 2 are left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                bindNormalLock(helper, lockBean);
                break;
            case 2:
                bindShareLock(helper, lockBean);
                break;
        }
    }

    private void bindNormalLock(BaseViewHolder helper, MyLocksNewBean lockBean) {
        helper
                .setText(R.id.tv_home_name, lockBean.getHouseName());
        // Both registered ids are forwarded to the host's OnItemChildClickListener rather than
        // being handled here.
        helper.addOnClickListener(R.id.ll_click_key_share).addOnClickListener(R.id.rl_keys_home);

        LinearLayout ll_click_key_list = helper.getView(R.id.ll_click_key_list);
        final TextView tv_key_datas = helper.getView(R.id.tv_key_datas);
        final TextView tv_key_datas_list = helper.getView(R.id.tv_key_datas_list);
        String sealName = "";
        String sealNameList = "";
        List<MyLocksNewBean.GuardListBean> guardLists = lockBean.getGuardList();
        // At most seven names are shown: 10 guards display the first 7, while 3 guards display all
        // 3.
        int datasSize = 7;
        if (guardLists.size() < 7){
            datasSize = guardLists.size();
        }
        // Only the last name gets no separator, so names A, B, C give sealName "A，B，C" and
        // sealNameList "·A\n·B\n·C".
        for (int i = 0; i < datasSize; i++) {
            if (i < (datasSize-1)) {
                sealName += guardLists.get(i).getGuardName() + "，";
                sealNameList += "·" + guardLists.get(i).getGuardName() + "\n";
            }else {
                sealName += guardLists.get(i).getGuardName();
                sealNameList += "·" + guardLists.get(i).getGuardName();
            }
        }
        tv_key_datas.setText(sealName);
        tv_key_datas_list.setText(sealNameList);

        // Toggles between the one-line summary and the bullet list. 0 equals View.VISIBLE, so a
        // visible summary collapses into the list and any other state restores the summary. The
        // mode lives in the views themselves, not in the item.
        ll_click_key_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (0 == tv_key_datas.getVisibility()){
                    tv_key_datas.setVisibility(View.GONE);
                    tv_key_datas_list.setVisibility(View.VISIBLE);
                }else {
                    tv_key_datas.setVisibility(View.VISIBLE);
                    tv_key_datas_list.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindShareLock(BaseViewHolder helper, MyLocksNewBean lockBean) {
        helper
                .setText(R.id.tv_home_name, lockBean.getHouseName())
                .setText(R.id.tv_key_time, lockBean.getStartTime() + "至" + lockBean.getEndTime());
        helper.addOnClickListener(R.id.rl_keys_home_share);

        // When isHaveOld is 1 the password line is hidden; any other value shows the password with
        // its prefix.
        if (lockBean.getIsHaveOld() == 1){
            TextView textView = helper.getView(R.id.tv_door_password);
            textView.setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_door_password, "密码：" + lockBean.getPassword());
            helper.setVisible(R.id.tv_door_password, true);
        }

        // Masks the inviter phone by keeping characters 0–2 and from index 7 on, so 12345678901
        // becomes 123****8901.
        String s = lockBean.getUserPhone().substring(0, 3) + "****" + lockBean.getUserPhone().substring(7, lockBean.getUserPhone().length());

        helper.setText(R.id.tv_door_phone, "邀请人：" + s);
    }
}

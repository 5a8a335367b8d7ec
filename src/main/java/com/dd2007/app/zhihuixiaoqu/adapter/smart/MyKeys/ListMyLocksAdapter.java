/*
 * Binds one house per row and gives each row its own nested vertical list of that house's door
 * guards. Each item is a MyLocksNewBean with view type 1 or 2; both types inflate the same layout
 * and are bound the same way. When a guard's button is tapped, the guard is tagged with the row's
 * house id and user flag and handed to the view listener's onBleDoorReady. Password visibility
 * depends on the house's isUser flag, its isHaveOld flag and whether a password is present.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList.MyKeysContract;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import java.util.List;

public class ListMyLocksAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Receives the guard tapped in any row's nested list; it is set once in the constructor and
     * shared by all rows.
     */
    private final MyKeysContract.MyKeysView listener;

    public ListMyLocksAdapter(List<MyLocksNewBean> data, MyKeysContract.MyKeysView listener) {
        super(data);
        addItemType(1, R.layout.listitem_my_lock_new2);
        addItemType(2, R.layout.listitem_my_lock_new2);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertLockItem(helper, (MyLocksNewBean) item);
    }

    /**
     * Types 1 and 2 run the same binder, and there is no default branch, so any other view type
     * leaves the row unbound.
     */
    protected void convertLockItem(final BaseViewHolder helper, final MyLocksNewBean lockBean) {
        switch (helper.getItemViewType()) {
            case 1:
                bindLock(helper, lockBean);
                break;
            case 2:
                bindLock(helper, lockBean);
                break;
        }
    }

    private void bindLock(BaseViewHolder helper, final MyLocksNewBean lockBean) {
        helper.setText(R.id.tv_home_name, lockBean.getHouseName());

        // The password panel shows only when isUser is not 1, isHaveOld is not 1 and the password
        // is non-empty; every other combination hides it.
        if (lockBean.getIsUser() == 1) {
            helper.setVisible(R.id.passportLayout, false);
        } else {
            if (lockBean.getIsHaveOld() == 1 || TextUtils.isEmpty(lockBean.getPassword())) {
                helper.setVisible(R.id.passportLayout, false);
            } else {
                helper.setVisible(R.id.passportLayout, true);
                // The password is wrapped in a star and a hash, so a password of 1234 displays as
                // "*1234#".
                helper.setText(R.id.password, "*" + lockBean.getPassword() + "#");
            }
        }

        // A fresh inner adapter is created on every bind, so a recycled row gets this house's
        // guards and a click listener that captures this row's lockBean.
        RecyclerView rvLockItem = helper.getView(R.id.rv_lock_item);
        rvLockItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvLockItem.setHasFixedSize(true);
        ListMyLocksItemAdapter listMyLocksItemAdapter = new ListMyLocksItemAdapter(lockBean.getIsUser());
        rvLockItem.setAdapter(listMyLocksItemAdapter);
        listMyLocksItemAdapter.setNewData(lockBean.getGuardList());
        //设置item子控件的点击事件
        listMyLocksItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the inner adapter's data, which is this house's guard list,
                // not the outer list.
                MyLocksNewBean.GuardListBean itemData = (MyLocksNewBean.GuardListBean) adapter.getData().get(position);
                // The house id and isUser flag are copied onto the guard because the listener
                // receives only the guard entity.
                itemData.setHouseId(lockBean.getHouseId());//把房屋id带入门禁实体
                itemData.setIsUser(lockBean.getIsUser());
                listener.onBleDoorReady(itemData);
            }
        });
    }
}

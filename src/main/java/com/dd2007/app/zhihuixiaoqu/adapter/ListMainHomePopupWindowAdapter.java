/*
 * Lists the user's houses in a popup, each row naming the house with a role suffix and showing a
 * check mark on the selected house. The selection is not held here: each bind compares the row's
 * id with AppTools.getSelectedHouseId(), so the list has to be rebound after the selection
 * changes.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.AppTools;

public class ListMainHomePopupWindowAdapter extends BaseQuickAdapter<UserHomeBean.DataBean, BaseViewHolder> {

    public ListMainHomePopupWindowAdapter() {
        super(R.layout.listitem_main_home_popup_house, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserHomeBean.DataBean s) {
        bindHouse(baseViewHolder, s);
    }

    /**
     * 绑定住户
     *
     * @param baseViewHolder
     * @param s
     */
    protected void bindHouse(BaseViewHolder baseViewHolder, UserHomeBean.DataBean s) {
        String mateRole = "";
        // The sign maps to a bracketed role suffix, and any other sign leaves the suffix empty.
        switch (s.getSign()) {
            case "owner":
                mateRole = "（业主）";
                break;
            case "tenant":
                mateRole = "（租户）";
                break;
            case "ownerMember":
                mateRole = "（家庭成员）";
                break;
            case "tenantMember":
                mateRole = "（租户家庭成员）";
                break;
        }

        // The parts are joined with no separator, in the order house, building, unit, property,
        // then role.
        baseViewHolder.setText(R.id.tv_house_detail, s.getHouseName() + s.getBuildingName() + s.getUnitName() + s.getPropertyName() + mateRole);

        ImageView ivHouseSelect = baseViewHolder.getView(R.id.iv_house_select);
        if (AppTools.getSelectedHouseId().equals(s.getId())) {
            ivHouseSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether they are
            // selected or not.
            ivHouseSelect.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * A popup list adapter with one row per talkback room. Rooms whose type is non-zero show an
 * address built from their zzwRoom details. A check icon marks the row whose adapter position
 * matches the selected home id stored through SpHelper.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

public class ListSmartDuoduHomePopupWindowAdapter extends BaseQuickAdapter<TalkbackRoomBean, BaseViewHolder> {

    public ListSmartDuoduHomePopupWindowAdapter() {
        super(R.layout.listitem_main_home_popup_house, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkbackRoomBean item) {
        bindHouseItem(helper, item);
    }

    protected void bindHouseItem(BaseViewHolder helper, TalkbackRoomBean item) {
        // A room type of 0 skips the address text, and getZzwRoom is only read when the type is
        // non-zero.
        if (item.getRoomType() != 0) {
            UserHomeBean.DataBean zzwRoom = item.getZzwRoom();

            // The four names are joined with no separator, in the order house, building, unit,
            // property.
            helper.setText(R.id.tv_house_detail, zzwRoom.getHouseName() + zzwRoom.getBuildingName() + zzwRoom.getUnitName() + zzwRoom.getPropertyName());
        }
        ImageView iv_select = helper.getView(R.id.iv_house_select);

        // The stored selection is compared as a string with the position turned into text. For
        // example, position 2 becomes "2" and matches only a stored id of exactly "2". INVISIBLE
        // keeps the icon's space so the row layout does not shift.
        if (SpHelper.getSelectDuoduHomeId().equals(helper.getAdapterPosition() + "")) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.INVISIBLE);
        }

    }
}

/*
 * Binds one parking card row from the card's type code and counts: plate, card type, a state label
 * and colour, a date line, and an optional multi-car label. It also registers a long-click on the
 * row body so the activity's child long-click listener can offer deletion.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.vipCardList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardList.DataBean;

public class VipCardListAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    private Context context;

    public VipCardListAdapter(Context context) {
        // Starts with no data; the activity supplies rows through setNewData.
        super(R.layout.smart_item_car_cardlist,null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final DataBean item) {

        // Only the first plate of a comma-separated list is shown, e.g. "A1,B2" shows "A1";
        // expired cards (4) get an expired suffix on the type name.
        helper.setText(R.id.tv_smart_item_cardListNumber,item.getCarNo().split(",")[0])
                .setText(R.id.tv_smart_item_cardListType,(item.getType()==4)?item.getCardTypeName()+"(已过期)":item.getCardTypeName());

        TextView tv_smart_item_cardListState = (TextView) helper.getView(R.id.tv_smart_item_cardListState);
        TextView tv_smart_item_cardListTime = (TextView) helper.getView(R.id.tv_smart_item_cardListTime);


        // Invalid cards (5) are grey, refused cards (3) red, every other type green.
        tv_smart_item_cardListState.setTextColor(item.getType()==5?Color.parseColor("#999999"):
                (item.getType()==3?context.getResources().getColor(R.color.themeRed):context.getResources().getColor(R.color.themeGreen)));

        String stateValue=null;
        String tv_smart_item_cardListTime_value=null;
        // Pending, reviewing, refused and invalid cards show the application time; expired,
        // returned and active cards show the end date. A type outside 0 to 6 leaves both texts
        // null.
        if (item.getType()==1){
            stateValue="待付款";
            tv_smart_item_cardListTime_value="申请时间: "+item.getCreateTime();
        }
        else if (item.getType()==2){
            stateValue="审核中";
            tv_smart_item_cardListTime_value="申请时间: "+item.getCreateTime();
        }

        else if (item.getType()==3){
            stateValue="已拒绝";
            tv_smart_item_cardListTime_value="申请时间: "+item.getCreateTime();
        }

        else if (item.getType()==4){
            stateValue="重新办理";
            tv_smart_item_cardListTime_value="过期时间: "+item.getEndDate();
        }

        else if (item.getType()==5){
            stateValue="已失效";
            tv_smart_item_cardListTime_value="申请时间: "+item.getCreateTime();
        }
        else if (item.getType()==6){
            stateValue="退卡";
            tv_smart_item_cardListTime_value="过期时间: "+item.getEndDate();
        }
        else if (item.getType()==0){
            stateValue="续费";
            tv_smart_item_cardListTime_value="过期时间: "+item.getEndDate();
        }
        tv_smart_item_cardListState.setText(stateValue);
        tv_smart_item_cardListTime.setText(tv_smart_item_cardListTime_value);

        // Makes long presses on ll_card_home reach the activity's OnItemChildLongClickListener.
        helper.addOnLongClickListener(R.id.ll_card_home);

        String tv_smart_item_cardListLabel_value="";
        int carNum = item.getCarNum();
        int parkNum = item.getParkNum();

        // parkNum 2 with carNum 3 gives the multi-space label, and parkNum 1 with carNum 2 the
        // one-space label; a single car gets none and the label is hidden.
        if (parkNum>1){
            if (carNum>1){
                tv_smart_item_cardListLabel_value="多位多车";
            }
        }else {
            if (carNum>1){
                tv_smart_item_cardListLabel_value="一位多车";
            }
        }


        TextView tv_smart_item_cardListLabel = (TextView) helper.getView(R.id.tv_smart_item_cardListLabel);
        if (TextUtils.isEmpty(tv_smart_item_cardListLabel_value)){
            tv_smart_item_cardListLabel.setVisibility(View.GONE);
        }else {
            tv_smart_item_cardListLabel.setVisibility(View.VISIBLE);
            tv_smart_item_cardListLabel.setText(tv_smart_item_cardListLabel_value);
        }

    }
}

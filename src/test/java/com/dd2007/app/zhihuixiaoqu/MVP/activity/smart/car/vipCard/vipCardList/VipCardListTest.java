package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.vipCardList;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard.ApplyCarCard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard.ReApplyCard;
import com.dd2007.app.zhihuixiaoqu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The list of my monthly cards, which leads to applying, paying, renewing and clearing. */
public class VipCardListTest extends AppTestCase {

    private static final String WY = "http://wy.community-property.example/";
    private static final String LIST = WY + "netPark/appManagement/queryCardList.dd";

    private static String card(String id, int type) {
        return "{\"id\":\"" + id + "\",\"type\":" + type + ",\"carNo\":\"粤B1234" + type + ",湘A1\",\"cardTypeName\":\"月卡\","
                + "\"createTime\":\"2030-01-01\",\"endDate\":\"2030-02-01\",\"refuseReason\":\"证件不清\",\"carNum\":2,\"parkNum\":1,"
                + "\"wyUrl\":\"" + WY + "\"}";
    }

    private VipCardList open() throws Exception {
        backend.answer(LIST, "{\"state\":true,\"data\":[" + card("c1", 1) + "," + card("c0", 0) + "," + card("c3", 3) + ","
                + card("c4", 4) + "]}");
        return start(VipCardList.class, new Intent(app, VipCardList.class).putExtra("wyHouseURLArray", WY + ","));
    }

    private static View row(VipCardList screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_smart_cardList_apply);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCardLeadsToWhatItsStateAllows() throws Exception {
        signIn();
        VipCardList screen = open();
        assertEquals(PHONE, backend.requestsTo(LIST).get(0).form.get("mobileNo"));
        assertEquals("待付款", text(row(screen, 0), R.id.tv_smart_item_cardListState));
        assertEquals("粤B12341", text(row(screen, 0), R.id.tv_smart_item_cardListNumber));
        assertEquals("一位多车", text(row(screen, 0), R.id.tv_smart_item_cardListLabel));

        row(screen, 0).performClick();
        Intent pay = nextStarted();
        assertEquals(CheckTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("waitPayment", pay.getStringExtra("type"));
        row(screen, 1).performClick();
        Intent renew = nextStarted();
        assertEquals(ReApplyCard.class.getName(), renew.getComponent().getClassName());
        assertEquals("续费", renew.getStringExtra("type"));
        row(screen, 3).performClick();
        assertEquals("重新办理", nextStarted().getStringExtra("type"));
        row(screen, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        Intent again = nextStarted();
        assertEquals(ApplyCarCard.class.getName(), again.getComponent().getClassName());
        assertEquals("c3", again.getStringExtra("cardid"));
        click(screen, R.id.tv_smart_cardList_apply);
        assertNull(nextStarted().getStringExtra("cardid"));
    }

    @Test
    public void anExpiredCardIsClearedByALongPress() throws Exception {
        signIn();
        backend.answer(WY + "netPark/appManagement/deleteCardById.dd", "{\"state\":true}");
        VipCardList screen = open();

        row(screen, 0).findViewById(R.id.ll_card_home).performLongClick();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm));
        row(screen, 3).findViewById(R.id.ll_card_home).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        settle();

        assertEquals("c4", backend.requestsTo(WY + "netPark/appManagement/deleteCardById.dd").get(0).form.get("cardId"));
        assertEquals("删除成功", latestToast());
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rv_smart_cardList_apply)).getAdapter().getItemCount());
    }
}

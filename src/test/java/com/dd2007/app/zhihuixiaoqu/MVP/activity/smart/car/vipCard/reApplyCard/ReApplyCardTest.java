package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Renew or re-apply for a monthly card. */
public class ReApplyCardTest extends AppTestCase {

    private static final String WY = "http://wy.community-property.example/";
    private static final String DETAIL = WY + "netPark/appManagement/queryCardById.dd";
    private static final String END = WY + "netPark/appManagement/getEndDate.dd";
    private static final String SAVE = WY + "netPark/appManagement/saveCardByApp.dd";
    private static final String CARD = "{\"state\":true,\"data\":{\"type\":0,\"price\":150.5,\"parkNum\":2,\"cardTypeName\":\"月卡\","
            + "\"takeTime\":\"2030-01-02\",\"loseTime\":\"2030-03-02\",\"houseId\":\"house1\",\"wyCompanyId\":\"wy1\","
            + "\"propertyId\":\"p1\",\"yardId\":\"b1\",\"carList\":[{\"carNo\":\"粤B12345\",\"type\":0},{\"carNo\":\"湘A54321\",\"type\":1}]}}";

    private ReApplyCard open(String type) throws Exception {
        backend.answer(DETAIL, CARD);
        backend.answer(END, "{\"state\":true,\"data\":\"2030-06-02\"}");
        return start(ReApplyCard.class, new Intent(app, ReApplyCard.class)
                .putExtra("cardid", "c5").putExtra("type", type).putExtra("wyUrl", WY));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anActiveCardIsRenewedFromItsEndAndPaid() throws Exception {
        signIn();
        backend.answer(SAVE, "{\"state\":true,\"data\":{\"billId\":\"bill8\"}}");
        ReApplyCard screen = open("续费");
        assertEquals("粤B12345\n湘A54321 (副车)\n", text(screen, R.id.tv_smart_car_reApplyCard_carNum));
        assertEquals("2030-03-02", text(screen, R.id.tv_smart_car_reApplyCard_endTime));
        // two plates: the plate list's scroll view is hidden, the form stays
        assertTrue(screen.findViewById(R.id.edtv_smart_car_reApplyStartNum).isShown());
        assertTrue(screen.findViewById(R.id.tv_smart_car_ReApply_apply).isShown());

        type(screen, R.id.edtv_smart_car_reApplyStartNum, "3");
        settle();
        assertEquals("903.0元", text(screen, R.id.tv_smart_car_reApplyCard_TotalPrice));
        assertEquals("2030-03-02", backend.requestsTo(END).get(0).form.get("startDate"));
        click(screen, R.id.tv_smart_car_ReApply_apply);

        Map<String, String> saved = backend.requestsTo(SAVE).get(0).form;
        assertEquals("c5", saved.get("cardId"));
        assertEquals("2030-01-02", saved.get("takeTime"));
        assertEquals("2030-06-02", saved.get("loseTime"));
        assertEquals("903.0", saved.get("totalamount"));
        Intent pay = nextStarted();
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), pay.getComponent().getClassName());
        PayMapBean bean = (PayMapBean) pay.getSerializableExtra("map_bean");
        assertEquals(WY + "pay/mobilepay/mobilePay.do", bean.getUrl());
        assertEquals("bill8", bean.getMap().get("billingreceivablesId"));
        assertEquals("903.0", bean.getMap().get("payMoney"));
    }

    @Test
    public void anExpiredCardStartsAgainFromTheChosenDate() throws Exception {
        signIn();
        ReApplyCard screen = open("重新办理");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_smart_car_reapplyCard_startTime).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_smart_car_reApplyEndTime).getVisibility());

        click(screen, R.id.tv_smart_car_ReApply_apply);
        assertEquals("请输入开通月数", latestToast());
        type(screen, R.id.edtv_smart_car_reApplyStartNum, "1");
        settle();
        click(screen, R.id.tv_smart_car_ReApply_apply);

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, backend.requestsTo(END).get(0).form.get("startDate"));
        assertEquals(today, backend.requestsTo(SAVE).get(0).form.get("takeTime"));
        assertEquals("2030-06-02", backend.requestsTo(SAVE).get(0).form.get("loseTime"));
    }

    @Test
    public void aCardTheServerDoesNotKnowClosesTheScreen() throws Exception {
        signIn();
        backend.answer(DETAIL, "{\"state\":false,\"msg\":\"月卡不存在\"}");
        ReApplyCard screen = start(ReApplyCard.class, new Intent(app, ReApplyCard.class)
                .putExtra("cardid", "c5").putExtra("type", "续费").putExtra("wyUrl", WY));
        assertEquals("月卡不存在", latestToast());
        assertTrue(screen.isFinishing());
    }
}

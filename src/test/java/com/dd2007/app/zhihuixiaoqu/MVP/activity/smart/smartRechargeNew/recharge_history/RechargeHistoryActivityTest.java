package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.ChargeUrls;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** My charging sessions (the top-ups are in ChargeMoneyHistoryActivityTest). */
public class RechargeHistoryActivityTest extends AppTestCase {

    @Test
    public void listsMyChargingSessions() throws Exception {
        signIn();
        backend.answer(ChargeUrls.getChargeRecordUrl, "{\"state\":true,\"data\":[{\"deviceName\":\"3号充电桩\",\"time\":\"2小时\","
                + "\"totalmoney\":\"1.20\",\"startTime\":\"08:00\",\"endTime\":\"10:00\"}]}");
        RechargeHistoryActivity screen = start(RechargeHistoryActivity.class, new Intent(app, RechargeHistoryActivity.class).putExtra("Cardno", "k1"));

        Map<String, String> form = backend.requestsTo(ChargeUrls.getChargeRecordUrl).get(0).form;
        assertEquals("k1", form.get("cardNo"));
        assertEquals("1", form.get("start"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("3号充电桩", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("08:00 至 10:00", ((TextView) row.findViewById(R.id.tv_time_scope)).getText().toString());
    }
}

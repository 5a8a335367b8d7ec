package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayDetail.PayDetailActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.MeterUrls;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** My meter payment records and the detail of one. */
public class PayRankActivityTest extends AppTestCase {

    private static final String RECORDS = "{\"state\":true,\"parms\":{\"pageCount\":1,\"pageIndex\":1},\"data\":{\"sumMoney\":\"150\","
            + "\"dataList\":[{\"meterNo\":\"E-001\",\"createTime\":\"2024-05-01\",\"money\":\"100\",\"trueMoney\":\"95\",\"type\":0,"
            + "\"tradingNo\":\"T1\",\"payScence\":1,\"payTypeName\":\"支付宝\",\"payPeople\":\"张三\"}]}}";

    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsMyTopUpsAndTheDetailOfOne() throws Exception {
        signIn();
        backend.answer(MeterUrls.queryRechargeRecordDataUrl, RECORDS);
        PayRankActivity screen = start(PayRankActivity.class, new Intent(app, PayRankActivity.class)
                .putExtra("electricMeters", "[{\"meterId\":\"e1\"},{\"meterId\":\"e2\"}]"));

        Map<String, String> asked = backend.requestsTo(MeterUrls.queryRechargeRecordDataUrl).get(0).form;
        assertEquals("e1,e2", asked.get("meterIds"));
        assertEquals("0", asked.get("meterType"));
        Fragment electric = screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals("150元", ((TextView) electric.getView().findViewById(R.id.tv_summoney)).getText().toString());
        View record = row(electric.getView(), 0);
        assertEquals("+100", ((TextView) record.findViewById(R.id.tv_meter_money)).getText().toString());

        record.performClick();
        PayDetailActivity detail = start(PayDetailActivity.class, nextStarted());
        assertEquals("电表编号", ((TextView) detail.findViewById(R.id.tv_left_noname)).getText().toString());
        assertEquals("T1", ((TextView) detail.findViewById(R.id.tv_tradingNo)).getText().toString());
        assertEquals("移动端", ((TextView) detail.findViewById(R.id.tv_payScence)).getText().toString());
    }
}

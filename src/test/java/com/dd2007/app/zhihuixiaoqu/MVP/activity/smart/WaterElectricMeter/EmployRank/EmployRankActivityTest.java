package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployRank;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployDetail.EmployDetailActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.MeterUrls;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** My meter usage records and the detail of one period. */
public class EmployRankActivityTest extends AppTestCase {

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsWaterUseByPeriodAndItsDailyDetail() throws Exception {
        signIn();
        backend.answer(MeterUrls.queryMeterUseRecordUrl, "{\"state\":true,\"parms\":{\"pageCount\":1,\"pageIndex\":1},\"data\":{"
                + "\"sumAmount\":\"24\",\"sumDosage\":\"6\",\"data\":[{\"meterId\":\"w1\",\"meterNo\":\"W-001\",\"startDate\":\"05-01\","
                + "\"endDate\":\"05-31\",\"thisyl\":\"6\",\"amountReceivable\":\"24\",\"price\":\"4\"}]}}");
        backend.answer(MeterUrls.queryMeterUseDetailUrl, "{\"state\":true,\"parms\":{\"pageCount\":1,\"pageIndex\":1},"
                + "\"data\":[{\"nowDate\":\"05-02\",\"theDosage\":\"0.2\",\"deductionAmount\":\"0.8\"}]}");
        EmployRankActivity screen = start(EmployRankActivity.class, new Intent(app, EmployRankActivity.class)
                .putExtra("waterMeters", "[{\"meterId\":\"w1\",\"meterNo\":\"W-001\",\"propertyId\":\"p1==wy1\"}]"));

        Map<String, String> asked = backend.requestsTo(MeterUrls.queryMeterUseRecordUrl).get(0).form;
        assertEquals("1", asked.get("meterType"));
        assertEquals("W-001", asked.get("meterNos"));
        Fragment water = screen.getSupportFragmentManager().getFragments().get(1);
        assertEquals("总用水：", ((TextView) water.getView().findViewById(R.id.tv_allemploy_left)).getText().toString());
        View period = row((RecyclerView) water.getView().findViewById(R.id.recycler_view), 0);
        assertEquals("6m³", ((TextView) period.findViewById(R.id.tv_thisyl)).getText().toString());

        period.performClick();
        EmployDetailActivity detail = start(EmployDetailActivity.class, nextStarted());
        Map<String, String> detailAsked = backend.requestsTo(MeterUrls.queryMeterUseDetailUrl).get(0).form;
        assertEquals("1", detailAsked.get("meterType"));
        assertEquals("05-01", detailAsked.get("startDate"));
        assertEquals("4", detailAsked.get("price"));
        View day = row((RecyclerView) detail.findViewById(R.id.recyclerView), 0);
        assertEquals("0.2m³", ((TextView) day.findViewById(R.id.tv_thisyl)).getText().toString());
    }
}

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
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** My meter usage records and the detail of one period. */
public class EmployRankActivityTest extends AppTestCase {

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** One page of a period's daily detail, of two pages. */
    private static String detailPage(int pageIndex, int days) {
        StringBuilder json = new StringBuilder("{\"state\":true,\"parms\":{\"pageCount\":2,\"pageIndex\":" + pageIndex + "},\"data\":[");
        for (int i = 0; i < days; i++) {
            json.append(i == 0 ? "" : ",").append("{\"nowDate\":\"05-02\",\"theDosage\":\"0.2\",\"deductionAmount\":\"0.8\"}");
        }
        return json.append("]}").toString();
    }

    /** Scrolls the list to its end, as a user does to see more. */
    private void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
        settle();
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

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        signIn();
        backend.answer(MeterUrls.queryMeterUseDetailUrl, detailPage(1, 20));
        // opened as the period list opens it, with the meter type set
        MeterWaterEmployResponse.DataBeanX.DataBean period = new Gson().fromJson("{\"meterId\":\"w1\",\"meterNo\":\"W-001\","
                + "\"type\":\"1\",\"startDate\":\"05-01\",\"endDate\":\"05-31\"}", MeterWaterEmployResponse.DataBeanX.DataBean.class);
        EmployDetailActivity detail = start(EmployDetailActivity.class,
                new Intent(app, EmployDetailActivity.class).putExtra("meterEmployBean", period));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        backend.answer(MeterUrls.queryMeterUseDetailUrl, "{\"state\":false,\"msg\":\"busy\"}");
        scrollToEnd(list);
        backend.answer(MeterUrls.queryMeterUseDetailUrl, detailPage(2, 5));
        scrollToEnd(list);

        List<BackendStandIn.Recorded> asked = backend.requestsTo(MeterUrls.queryMeterUseDetailUrl);
        assertEquals(3, asked.size());
        assertEquals("2", asked.get(2).form.get("pageIndex"));
    }
}

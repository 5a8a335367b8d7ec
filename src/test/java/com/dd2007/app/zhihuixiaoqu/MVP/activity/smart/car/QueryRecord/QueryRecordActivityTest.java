package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** My parking and parking-payment history. */
public class QueryRecordActivityTest extends AppTestCase {

    private static final String PAYMENTS = "https://api.example/cloudParking/app/queryParkingDealRecords.dd";
    private static final String PARKINGS = "https://api.example/cloudParking/app/queryParkingRecords.dd";

    private static String rows(int count, String row) {
        StringBuilder json = new StringBuilder("{\"state\":true,\"data\":[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append(row);
        }
        return json.append("]}").toString();
    }

    private static RecyclerView list(QueryRecordActivity screen, String tag) {
        RecyclerView list = screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Scrolls the list to its end, as a user does to see more. */
    private void scrollToEnd(QueryRecordActivity screen) {
        RecyclerView list = list(screen, "payment");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list(screen, "payment");
        settle();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPaymentsThenParkings() throws Exception {
        signIn();
        backend.answer(PAYMENTS, rows(1, "{\"vehicleNo\":\"粤B12345\",\"dealMoney\":\"10.00\",\"dealSign\":2,\"dealTime\":\"2024-05-01\"}"));
        backend.answer(PARKINGS, rows(1, "{\"vehicleNo\":\"粤B12345\",\"inTime\":\"08:00\",\"outTime\":\"\"}"));
        QueryRecordActivity screen = start(QueryRecordActivity.class, new Intent(app, QueryRecordActivity.class));

        RecyclerView payments = list(screen, "payment");
        assertEquals("10.00元", text(payments, 0, R.id.tv_smart_car_payHistory_money));
        assertEquals("临时停车", text(payments, 0, R.id.tv_smart_car_payHistory_state));
        assertEquals("1", backend.requestsTo(PAYMENTS).get(0).form.get("pageIndex"));

        ((TabLayout) screen.findViewById(R.id.records_park)).getTabAt(1).select();
        settle();
        RecyclerView parkings = list(screen, "park");
        assertEquals("粤B12345", text(parkings, 0, R.id.tv_smart_car_parkHistory_carNum));
        assertEquals("您未出场", text(parkings, 0, R.id.tv_smart_car_parkHistory_totalTime));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesUntilAShortOne() throws Exception {
        signIn();
        String row = "{\"vehicleNo\":\"粤B1\",\"dealMoney\":\"1\",\"dealSign\":0,\"dealTime\":\"d\"}";
        backend.answer(PAYMENTS, rows(20, row));
        QueryRecordActivity screen = start(QueryRecordActivity.class, new Intent(app, QueryRecordActivity.class));
        scrollToEnd(screen);
        scrollToEnd(screen);
        backend.answer(PAYMENTS, rows(5, row));
        scrollToEnd(screen);
        scrollToEnd(screen);

        assertEquals(4, backend.requestsTo(PAYMENTS).size());
        assertEquals("4", backend.requestsTo(PAYMENTS).get(3).form.get("pageIndex"));
        assertEquals(65, list(screen, "payment").getAdapter().getItemCount());
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.ChargeUrls;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** My charging-card top-ups, page by page. */
public class ChargeMoneyHistoryActivityTest extends AppTestCase {

    private static String page(int rows) {
        StringBuilder json = new StringBuilder("{\"state\":true,\"data\":[");
        for (int i = 0; i < rows; i++) {
            json.append(i == 0 ? "" : ",").append("{\"cardno\":\"k1\",\"inmoney\":\"20\",\"optTime\":\"2024-05-0").append(i % 9 + 1).append("\"}");
        }
        return json.append("]}").toString();
    }

    private static RecyclerView scrollToEnd(ChargeMoneyHistoryActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void topUpsLoadPageByPageUntilAnEmptyOne() throws Exception {
        signIn();
        backend.answer(ChargeUrls.getRechargeRecordUrl, page(10));
        ChargeMoneyHistoryActivity screen = start(ChargeMoneyHistoryActivity.class,
                new Intent(app, ChargeMoneyHistoryActivity.class).putExtra("Cardno", "k1"));
        RecyclerView list = scrollToEnd(screen);
        assertEquals("20元", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_inmoney)).getText().toString());
        settle();
        backend.answer(ChargeUrls.getRechargeRecordUrl, page(0));
        scrollToEnd(screen);
        settle();
        scrollToEnd(screen);
        settle();

        assertEquals(3, backend.requestsTo(ChargeUrls.getRechargeRecordUrl).size());
        assertEquals("3", backend.requestsTo(ChargeUrls.getRechargeRecordUrl).get(2).form.get("start"));
        assertEquals(20, scrollToEnd(screen).getAdapter().getItemCount() - 1);
    }
}

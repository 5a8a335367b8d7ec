package com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian.TiXianActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PayUrls;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** Check my balance and its history. */
public class MyMoneyActivityTest extends AppTestCase {

    private static String records(int pageCount, String... moneys) {
        StringBuilder b = new StringBuilder("{\"state\":true,\"parms\":{\"pageCount\":" + pageCount + "},\"data\":[");
        for (int i = 0; i < moneys.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"state\":").append(i % 2).append(",\"money\":\"").append(moneys[i])
                    .append("\",\"goodsDestial\":\"记录").append(moneys[i]).append("\",\"createTime\":\"2024-01-0")
                    .append(i + 1).append("\"}");
        }
        return b.append("]}").toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Row text of record i (the header is row 0). */
    private static String money(MyMoneyActivity screen, int i) {
        RecyclerView list = laidOut((RecyclerView) screen.findViewById(R.id.m_recycler_view));
        return ((TextView) list.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.tv_owney_money))
                .getText().toString();
    }

    private MyMoneyActivity openFromMe() {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_user);
        click(main, R.id.ll_my_money);
        return start(MyMoneyActivity.class, nextStarted());
    }

    @Test
    public void showsTheBalanceAndTheFirstPageOfRecords() throws Exception {
        backend.answer(PayUrls.queryAppBalanceUrl, "{\"state\":true,\"data\":{\"money\":\"12.5\"}}");
        backend.answer(PayUrls.queryUserBalanceRecordUrl, records(1, "50", "8"));

        MyMoneyActivity screen = openFromMe();

        assertEquals(USER_ID, backend.requestsTo(PayUrls.queryAppBalanceUrl).get(0).form.get("userId"));
        Map<String, String> asked = backend.requestsTo(PayUrls.queryUserBalanceRecordUrl).get(0).form;
        assertEquals("1", asked.get("pageIndex"));
        assertEquals("", asked.get("type"));
        assertEquals("¥ 12.5", ((TextView) screen.findViewById(R.id.tv_my_money)).getText().toString());
        assertEquals("+50", money(screen, 0));
        assertEquals("-8", money(screen, 1));

        click(screen, R.id.tv_withdraw);
        Intent withdraw = nextStarted();
        assertEquals(TiXianActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("12.5", withdraw.getStringExtra("data_string"));
    }

    @Test
    public void scrollingLoadsTheNextPageUntilTheLast() throws Exception {
        backend.answer(PayUrls.queryUserBalanceRecordUrl, records(2, "1", "2"));
        MyMoneyActivity screen = openFromMe();
        backend.answer(PayUrls.queryUserBalanceRecordUrl, records(2, "3"));

        laidOut((RecyclerView) screen.findViewById(R.id.m_recycler_view));
        settle();
        laidOut((RecyclerView) screen.findViewById(R.id.m_recycler_view));
        settle();

        laidOut((RecyclerView) screen.findViewById(R.id.m_recycler_view));
        settle();

        List<BackendStandIn.Recorded> asked = backend.requestsTo(PayUrls.queryUserBalanceRecordUrl);
        int secondPages = 0;
        for (BackendStandIn.Recorded r : asked) {
            if ("2".equals(r.form.get("pageIndex"))) secondPages++;
        }
        assertEquals("the last page is asked for once", 1, secondPages);
        assertEquals("2", asked.get(asked.size() - 1).form.get("pageIndex"));
        assertEquals("+3", money(screen, 2));
    }

    @Test
    public void aChosenTypeReloadsFromTheFirstPage() throws Exception {
        backend.answer(PayUrls.queryUserBalanceRecordUrl, records(1, "1"));
        MyMoneyActivity screen = openFromMe();
        backend.answer(PayUrls.queryUserBalanceRecordUrl, records(1, "100"));

        click(screen, R.id.btnRight);
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        RecyclerView types = laidOut((RecyclerView) popup.getContentView().findViewById(R.id.recyclerView));
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content).performClick();
        settle();

        List<BackendStandIn.Recorded> all = backend.requestsTo(PayUrls.queryUserBalanceRecordUrl);
        Map<String, String> asked = all.get(all.size() - 1).form;
        assertEquals("0", asked.get("type"));
        assertEquals("1", asked.get("pageIndex"));
        assertEquals("充值", ((TextView) screen.findViewById(R.id.btnRight)).getText().toString());
        assertEquals("+100", money(screen, 0));
    }
}

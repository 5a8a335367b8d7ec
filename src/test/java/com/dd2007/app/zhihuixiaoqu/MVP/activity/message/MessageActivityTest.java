package com.dd2007.app.zhihuixiaoqu.MVP.activity.message;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Read my messages (Me → Messages). */
public class MessageActivityTest extends AppTestCase {

    private static String page(int from, int count) {
        StringBuilder json = new StringBuilder("{\"state\":true,\"data\":[");
        for (int i = from; i < from + count; i++) {
            json.append(i == from ? "" : ",").append("{\"id\":\"m").append(i).append("\",\"title\":\"咱小区通知")
                    .append(i).append("\",\"content\":\"内容\",\"createTime\":\"2020-01-01\",\"readState\":")
                    .append(i == 2 ? 0 : 1).append("}");
        }
        return json.append("]}").toString();
    }

    private MessageActivity open(String answer) throws Exception {
        backend.answer(UserUrls.queryUserMessageUrl, answer);
        signIn();
        return start(MessageActivity.class, new Intent(app, MessageActivity.class));
    }

    /** The list of the tab whose type is given. */
    private static RecyclerView list(MessageActivity screen, String type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.equals(fragment.getArguments().getString("type"))) {
                return fragment.getView().findViewById(R.id.m_recycler_view);
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<BackendStandIn.Recorded> pageRequests() {
        return backend.requestsTo(UserUrls.queryUserMessageUrl);
    }

    private boolean asked(int type) {
        for (BackendStandIn.Recorded request : pageRequests()) {
            if (request.url.contains("type=" + type)) {
                return true;
            }
        }
        return false;
    }

    /** All texts shown inside a view. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void messagesAreListedAndAnUnreadOneIsMarkedReadWhenTapped() throws Exception {
        backend.answer(UserUrls.queryUserMessageUrl, page(1, 3));
        backend.answer(UserUrls.setIsReadUrl, "{\"state\":true}");
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("state", "login"));
        click(main, R.id.rb_user);
        main.getSupportFragmentManager().findFragmentByTag("user").getView().findViewById(R.id.ll_message).performClick();
        MessageActivity screen = start(MessageActivity.class, nextStarted());
        TabLayout tabs = screen.findViewById(R.id.tab_message);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("订单通知", tabs.getTabAt(3).getText().toString());
        assertTrue(pageRequests().get(0).url.contains("type=0"));

        View unread = row(list(screen, "0"), 1);
        assertEquals("智汇小区通知2", ((TextView) unread.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_dot_not_read).getVisibility());
        unread.performClick();
        settle();

        assertEquals("m2", backend.requestsTo(UserUrls.setIsReadUrl).get(0).form.get("messageId"));
        assertEquals(View.GONE, row(list(screen, "0"), 1).findViewById(R.id.iv_dot_not_read).getVisibility());
        assertFalse(asked(2));
        tabs.getTabAt(2).select();
        settle();
        assertTrue(asked(2));
    }

    @Test
    public void aFullPageLoadsTheNextAndRefreshStartsAgain() throws Exception {
        MessageActivity screen = open(page(1, 10));
        RecyclerView list = list(screen, "0");
        backend.answer(UserUrls.queryUserMessageUrl, page(11, 3));

        row(list, 10);
        settle();
        assertTrue(pageRequests().get(pageRequests().size() - 1).url.contains("pageIndex=2"));
        assertEquals("智汇小区通知13", ((TextView) row(list, 12).findViewById(R.id.tv_title)).getText().toString());
        int asked = pageRequests().size();
        row(list, 12);
        settle();
        assertEquals(asked, pageRequests().size());

        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        settle();
        assertTrue(pageRequests().get(asked).url.contains("pageIndex=1"));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        MessageActivity screen = open(page(1, 10));
        RecyclerView list = list(screen, "0");
        backend.answer(UserUrls.queryUserMessageUrl, "{\"state\":false,\"msg\":\"查询失败\"}");
        row(list, 10);
        settle();
        backend.answer(UserUrls.queryUserMessageUrl, page(11, 3));
        row(list, 10);
        settle();

        assertTrue(pageRequests().get(pageRequests().size() - 1).url.contains("pageIndex=2"));
        assertEquals("智汇小区通知13", ((TextView) row(list, 12).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void refusedListShowsTheReasonAndTheEmptyView() throws Exception {
        MessageActivity screen = open("{\"state\":false,\"msg\":\"查询失败\"}");

        assertEquals("查询失败", latestToast());
        assertEquals("暂无数据", texts(row(list(screen, "0"), 0)));
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Read property notices (Home → 公告通知 → list → notice). */
public class WYNoticeActivityTest extends AppTestCase {

    private static final String NOTICE = "{\"ggname\":\"停水通知\",\"houseName\":\"示例小区\",\"buildName\":\"1号楼\","
            + "\"sendTime\":\"2024-05-01 08:00:00\",\"remark_txt\":\"<p>明日停水</p>\"}";

    /**
     * Signs in with a house of the native ("2017") kind. The property URLs (ApiUrls.WyUrls) take the
     * house's company address when first read, so tests read them only after this.
     */
    private void signInWithHouse() {
        signIn(LOGIN.replace("\"auditState\":1", "\"auditState\":1,\"biaoshi\":\"2017\",\"buildingId\":\"b1\",\"wyHouseId\":\"wyh1\""));
    }

    private Intent tapHomeGrid(String title) {
        MainActivity main = start(MainActivity.class, nextStarted());
        while (nextStarted() != null) {
            // the main screen's own permission requests
        }
        RecyclerView grid = main.findViewById(R.id.type_recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.tv_type)).getText().toString())) {
                item.performClick();
                settle();
                return nextStarted();
            }
        }
        throw new AssertionError("no grid item " + title);
    }

    private WYNoticeActivity openNotices() {
        Intent next = tapHomeGrid("公告通知");
        assertEquals(WYNoticeActivity.class.getName(), next.getComponent().getClassName());
        return start(WYNoticeActivity.class, next);
    }

    @Test
    public void tappedNoticeOpensItsPage() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.findAllGgUrl, "{\"state\":\"true\",\"data\":[" + NOTICE + "]}");

        WYNoticeActivity notices = openNotices();

        assertEquals("b1", backend.requestsTo(ApiUrls.WyUrls.findAllGgUrl).get(0).form.get("buildId"));
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        assertEquals("停水通知", ((TextView) row.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("发起时间：2024-05-01", ((TextView) row.findViewById(R.id.tv_notice_time)).getText().toString());
        row.performClick();

        WYNoticeInfoActivity page = start(WYNoticeInfoActivity.class, nextStarted());
        assertEquals("公告范围：示例小区1号楼所有业主", ((TextView) page.findViewById(R.id.tv_notice_scope)).getText().toString());
        assertEquals("示例小区管理中心", ((TextView) page.findViewById(R.id.tv_notice_house)).getText().toString());
        WebView content = page.findViewById(R.id.web_notice_content);
        assertTrue(Shadows.shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<p>明日停水</p>"));
    }

    @Test
    public void aNoticeWithoutParagraphTagsShowsItsWholeText() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.findAllGgUrl, "{\"state\":\"true\",\"data\":[" + NOTICE.replace("<p>明日停水</p>", "明日停水") + "]}");

        WYNoticeActivity notices = openNotices();

        View row = ((RecyclerView) notices.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("明日停水", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void refusalShowsTheServersMessage() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.findAllGgUrl, "{\"state\":\"false\",\"msg\":\"暂无权限\"}");

        WYNoticeActivity notices = openNotices();

        assertEquals("暂无权限", latestToast());
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_notice_title) == null);
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.UMpushTransmitActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo.MyKeysShareInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Manage my invitations (访客邀约 → 邀请记录, or push fkkm). A tall screen shows every row. */
@Config(qualifiers = "h1500dp")
public class QueryRecordActivityTest extends AppTestCase {

    private static String row(String id, String phone, int openNum, int useState, int visitState) {
        return "{\"id\":\"" + id + "\",\"visiterPhone\":\"" + phone + "\",\"openNum\":" + openNum + ",\"useState\":" + useState
                + ",\"visitState\":" + visitState + ",\"isHaveOld\":1,\"startTime\":\"2024-05-01 10:00\",\"endTime\":\"2024-05-01 12:00\"}";
    }

    private static String page(int pageCount, String... rows) {
        return "{\"state\":true,\"parms\":{\"pageCount\":" + pageCount + "},\"data\":[" + String.join(",", rows) + "]}";
    }

    /** Signs in, opens 访客邀约 as Home does and taps 邀请记录. */
    private QueryRecordActivity openRecords(String firstPage) throws Exception {
        signIn();
        backend.answer(GuardUrls.queryShareRecordUrl, firstPage);
        MyKeysShareActivity invite = start(MyKeysShareActivity.class, new Intent(app, MyKeysShareActivity.class));
        click(invite, R.id.btnRight);
        Intent intent = nextStarted();
        assertEquals(QueryRecordActivity.class.getName(), intent.getComponent().getClassName());
        return start(QueryRecordActivity.class, intent);
    }

    private static RecyclerView list(QueryRecordActivity records) {
        return records.findViewById(R.id.recycler_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void recordsShowTheirStateAndSwipeDeleteRevokesOne() throws Exception {
        QueryRecordActivity records = openRecords(page(1, row("r1", "13900000001", 1000, 0, 1), row("r2", "13900000002", 3, 1, 0)));
        HttpUrl query = HttpUrl.parse(backend.requestsTo(GuardUrls.queryShareRecordUrl).get(0).url);
        assertEquals(USER_ID, query.queryParameter("userId"));
        assertEquals("1", query.queryParameter("pageIndex"));
        View second = list(records).getChildAt(1);
        assertEquals("13900000002", text(second, R.id.tv_userName));
        assertEquals("开门次数:3", text(second, R.id.tv_share_num));
        assertEquals("已取消", text(second, R.id.tv_useState));
        assertEquals("未到访", text(second, R.id.tv_visitState));
        assertEquals("开门次数:不限", text(list(records).getChildAt(0), R.id.tv_share_num));
        backend.answer(GuardUrls.updateShareRecordUrl, "{\"state\":true,\"msg\":\"删除成功\"}");

        ((SwipeMenuRecyclerView) list(records)).smoothOpenRightMenu(0); // the user's swipe
        advance(1000);
        View shown = list(records); // the menu slides open as frames are drawn
        shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
        clickable(find(list(records).getChildAt(0), "删除")).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        settle();

        Map<String, String> form = backend.requestsTo(GuardUrls.updateShareRecordUrl).get(0).form;
        assertEquals("r1", form.get("recordId"));
        assertEquals("2", form.get("type"));
        assertEquals("删除成功", latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading box
        assertEquals(1, list(records).getAdapter().getItemCount());
        assertEquals("13900000002", text(list(records).getChildAt(0), R.id.tv_userName));
    }

    @Test
    public void rowOpensItsInvitation() throws Exception {
        QueryRecordActivity records = openRecords(page(1, row("r1", "13900000001", 1, 0, 0)));

        clickable(list(records).getChildAt(0).findViewById(R.id.tv_userName)).performClick();

        Intent detail = nextStarted();
        assertEquals(MyKeysShareInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r1", ((MyKayShareInfoBean) detail.getSerializableExtra("shareInfo")).getId());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        String[] rows = new String[20];
        for (int i = 0; i < rows.length; i++) rows[i] = row("r" + i, "139000000" + (10 + i), 1, 0, 0);
        QueryRecordActivity records = openRecords(page(2, rows));
        backend.answer(GuardUrls.queryShareRecordUrl, page(2, row("r20", "13900000030", 1, 0, 0)));

        list(records).smoothScrollToPosition(19);
        advance(3000);

        assertEquals("2", HttpUrl.parse(backend.requestsTo(GuardUrls.queryShareRecordUrl).get(1).url).queryParameter("pageIndex"));
        assertEquals(21, list(records).getAdapter().getItemCount());
    }

    @Test
    public void visitorPushOpensTheInvitationRecords() throws Exception {
        signIn();
        while (nextStarted() != null) {
            // the main screen the sign-in opened
        }
        backend.answer(GuardUrls.queryShareRecordUrl, page(1, row("r1", "13900000001", 1, 0, 1)));
        Intent push = new Intent(app, UMpushTransmitActivity.class);
        push.putExtra("body", "{\"body\":{\"activity\":\"fkkm\"},\"extra\":{}}");
        Robolectric.buildActivity(UMpushTransmitActivity.class, push).setup();

        Intent intent = nextStarted();
        while (!intent.getComponent().getClassName().equals(QueryRecordActivity.class.getName())) {
            intent = nextStarted();
        }
        QueryRecordActivity records = start(QueryRecordActivity.class, intent);
        assertEquals("13900000001", text(list(records).getChildAt(0), R.id.tv_userName));
    }

    @Test
    public void failedLoadLeavesTheListEmpty() throws Exception {
        QueryRecordActivity records = openRecords("{\"state\":false,\"msg\":\"系统繁忙\"}");

        assertTrue(list(records).getAdapter().getItemCount() <= 1);
        assertEquals(null, find(records.getWindow().getDecorView(), "13900000001"));
    }
}

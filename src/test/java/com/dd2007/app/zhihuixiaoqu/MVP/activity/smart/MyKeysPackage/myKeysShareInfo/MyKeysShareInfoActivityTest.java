package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Send the invitation; cancel it or invite again (invitation detail). */
public class MyKeysShareInfoActivityTest extends AppTestCase {

    private static String invitation(int useState) {
        return "{\"state\":true,\"data\":{\"id\":\"r1\",\"ownerId\":\"h1\",\"homeAddress\":\"示例小区1栋101\","
                + "\"visiterPhone\":\"13900000000\",\"visitReason\":\"送快递\",\"password\":\"5678\","
                + "\"startTime\":\"2024-05-01 10:00\",\"endTime\":\"2024-05-01 12:00\",\"useState\":" + useState + "}}";
    }

    /** Opens the detail the way the invite screen does after creating invitation r1. */
    private MyKeysShareInfoActivity openDetail(String answer) throws Exception {
        signIn();
        backend.answer(GuardUrls.queryInviteUrl, answer);
        Intent intent = new Intent(app, MyKeysShareInfoActivity.class);
        intent.putExtra("shareId", "r1");
        intent.putExtra("startTime", "2024-05-01 10:00");
        return start(MyKeysShareInfoActivity.class, intent);
    }

    private static String text(MyKeysShareInfoActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void smsComposerCarriesAddressPasswordAndValidity() throws Exception {
        MyKeysShareInfoActivity detail = openDetail(invitation(0));
        Map<String, String> query = backend.requestsTo(GuardUrls.queryInviteUrl).get(0).form;
        assertEquals("r1", query.get("recordId"));
        assertEquals("2024-05-01 10:00:00", query.get("startTime"));
        assertEquals("*5678#", text(detail, R.id.tv_openPassword));
        assertEquals("2小时", text(detail, R.id.tv_validTime));

        click(detail, R.id.ll_sms_share);

        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("smsto:13900000000"), sms.getData());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.contains("示例小区1栋101") && body.contains("*5678#")
                && body.contains("2024-05-01 10:00至2024-05-01 12:00"));
    }

    @Test
    public void weChatShareFindsNoWeChatAndStaysOnTheInvitation() throws Exception {
        MyKeysShareInfoActivity detail = openDetail(invitation(0));

        click(detail, R.id.ll_wx_share);

        assertNull(nextStarted());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void cancellingRevokesTheKeyAndShowsItCancelled() throws Exception {
        MyKeysShareInfoActivity detail = openDetail(invitation(0));
        backend.answer(GuardUrls.updateShareRecordUrl, "{\"state\":true,\"msg\":\"取消成功\"}");
        backend.answer(GuardUrls.queryInviteUrl, invitation(1));

        click(detail, R.id.btnRight);
        assertEquals("取消邀请后开门权限失效\n确认取消吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogContent)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        settle();

        Map<String, String> form = backend.requestsTo(GuardUrls.updateShareRecordUrl).get(0).form;
        assertEquals("r1", form.get("recordId"));
        assertEquals("1", form.get("type"));
        assertEquals(USER_ID, form.get("userId"));
        assertEquals("取消成功", latestToast());
        assertEquals(2, backend.requestsTo(GuardUrls.queryInviteUrl).size());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_pastdue).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_share_home).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnRight).getVisibility());
    }

    @Test
    public void refusedCancelKeepsTheInvitation() throws Exception {
        MyKeysShareInfoActivity detail = openDetail(invitation(0));
        backend.answer(GuardUrls.updateShareRecordUrl, "{\"state\":false,\"msg\":\"访客已到访\"}");

        click(detail, R.id.btnRight);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        settle();

        assertEquals("访客已到访", latestToast());
        assertEquals(1, backend.requestsTo(GuardUrls.queryInviteUrl).size());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_share_home).getVisibility());
    }

    @Test
    public void expiredInvitationIsSentAgainWithItsVisitor() throws Exception {
        MyKeysShareInfoActivity detail = openDetail(invitation(2));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_anew_share).getVisibility());

        click(detail, R.id.btn_anew_share);
        Intent again = nextStarted();
        assertEquals(MyKeysShareActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(detail.isFinishing());

        MyKeysShareActivity invite = start(MyKeysShareActivity.class, again);
        assertEquals("13900000000", ((TextView) invite.findViewById(R.id.edtv_ble_share_phone)).getText().toString());
        backend.answer(GuardUrls.addInviteUrl, "{\"state\":true,\"data\":{\"recordId\":\"r2\",\"startTime\":\"2024-05-02 10:00\"}}");
        type(invite, R.id.edt_valid_time, "3");
        click(invite, R.id.tv_old_key_share);

        Map<String, String> form = backend.requestsTo(GuardUrls.addInviteUrl).get(0).form;
        assertEquals("h1", form.get("ownerId"));
        assertEquals("示例小区1栋101", form.get("homeAddress"));
        assertEquals("送快递", form.get("visitReason"));
        assertEquals("r2", nextStarted().getStringExtra("shareId"));
    }

    @Test
    public void unknownInvitationShowsTheServersMessage() throws Exception {
        MyKeysShareInfoActivity detail = openDetail("{\"state\":false,\"msg\":\"邀请不存在\"}");

        assertEquals("邀请不存在", latestToast());
        assertEquals("", text(detail, R.id.tv_openPassword));
    }
}

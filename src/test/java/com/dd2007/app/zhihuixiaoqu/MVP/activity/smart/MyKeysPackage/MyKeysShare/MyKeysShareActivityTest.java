package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo.MyKeysShareInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.VisitorUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Invite a visitor (Home tab → 访客邀约 → MyKeysShareActivity). */
public class MyKeysShareActivityTest extends AppTestCase {

    /** Home grid position of 访客邀约. */
    private static final int INVITE = 9;

    /** Signs in (a house in 1栋 2单元), taps 访客邀约 on the Home tab and returns what it started. */
    private Intent tapInviteOnHome(String gateAnswer) throws Exception {
        backend.answer(VisitorUrls.checkVisiterUrl, gateAnswer);
        signIn(LOGIN.replace("\"auditState\":1,", "\"auditState\":1,\"biaoshi\":\"0\",\"buildingName\":\"1栋\",\"unitName\":\"2单元\","));
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        while (nextStarted() != null) {
            // the screens Main itself asked for (permissions)
        }
        RecyclerView grid = main.findViewById(R.id.type_recyclerview);
        grid.findViewHolderForAdapterPosition(INVITE).itemView.performClick();
        settle();
        assertEquals(HOUSE_ID, backend.requestsTo(VisitorUrls.checkVisiterUrl).get(0).form.get("houseId"));
        return nextStarted();
    }

    private MyKeysShareActivity openInvite() throws Exception {
        Intent intent = tapInviteOnHome("{\"state\":true}");
        assertEquals(MyKeysShareActivity.class.getName(), intent.getComponent().getClassName());
        return start(MyKeysShareActivity.class, intent);
    }

    private void invite(MyKeysShareActivity invite, String phone, String hours, String reason) {
        type(invite, R.id.edtv_ble_share_phone, phone);
        type(invite, R.id.edt_valid_time, hours);
        type(invite, R.id.edt_visitor_explain, reason);
        click(invite, R.id.tv_old_key_share);
    }

    @Test
    public void invitationIsCreatedAndItsDetailOpens() throws Exception {
        MyKeysShareActivity invite = openInvite();
        backend.answer(GuardUrls.addInviteUrl,
                "{\"state\":true,\"data\":{\"recordId\":\"r1\",\"startTime\":\"2024-05-01 10:00\"}}");

        invite(invite, "13900000000", "2", "送快递");

        Map<String, String> form = backend.requestsTo(GuardUrls.addInviteUrl).get(0).form;
        assertEquals("13900000000", form.get("visiterPhone"));
        assertEquals("送快递", form.get("visitReason"));
        assertEquals("h1", form.get("ownerId"));
        assertEquals("1011栋2单元示例小区", form.get("homeAddress"));
        assertEquals(USER_ID, form.get("userId"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(2 * 3600 * 1000L, format.parse(form.get("endTime")).getTime() - format.parse(form.get("startTime")).getTime());
        Intent detail = nextStarted();
        assertEquals(MyKeysShareInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r1", detail.getStringExtra("shareId"));
        assertEquals("2024-05-01 10:00", detail.getStringExtra("startTime"));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void communityWithoutCloudDoorsCannotInvite() throws Exception {
        assertNull(tapInviteOnHome("{\"state\":false}"));
        assertEquals("该小区无云门禁不可邀请", latestToast());
    }

    @Test
    public void visitorPhoneAndValidHoursAreCheckedBeforeAnyRequest() throws Exception {
        MyKeysShareActivity invite = openInvite();
        assertEquals("有效时间（小时）", ((TextView) invite.findViewById(R.id.edt_valid_time)).getHint().toString());

        invite(invite, "", "2", "");
        assertEquals("请输入访客手机号", latestToast());
        invite(invite, "1390000", "2", "");
        assertEquals("请输入正确的访客手机号", latestToast());
        invite(invite, "13900000000", "", "");
        assertEquals("请输入有效时间", latestToast());
        invite(invite, "13900000000", "25", "");
        assertEquals("有效时间不能超过24小时", latestToast());
        invite(invite, "13900000000", "0", "");
        assertEquals("有效时间不能超过24小时", latestToast());
        assertTrue(backend.requestsTo(GuardUrls.addInviteUrl).isEmpty());
    }

    @Test
    public void phoneInvitedBeforeOpensTheExistingInvitation() throws Exception {
        MyKeysShareActivity invite = openInvite();
        backend.answer(GuardUrls.addInviteUrl, "{\"state\":false,\"msg\":\"已邀请\",\"data\":{\"id\":\"r0\","
                + "\"shareTime\":\"2024-05-01 09:00\",\"visiterPhone\":\"13900000000\"}}");

        invite(invite, "13900000000", "2", "");

        assertEquals("此手机号已经邀请过，快去分享吧！", latestToast());
        Intent detail = nextStarted();
        assertEquals(MyKeysShareInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r0", ((MyKayShareInfoBean) detail.getSerializableExtra("shareInfo")).getId());
    }

    @Test
    public void refusedInvitationShowsTheServersMessageAndStays() throws Exception {
        MyKeysShareActivity invite = openInvite();
        backend.answer(GuardUrls.addInviteUrl, "{\"state\":false,\"msg\":\"门禁权限不足\"}");

        invite(invite, "13900000000", "2", "");

        assertEquals("门禁权限不足", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void phoneBookOpensTheContactPicker() throws Exception {
        MyKeysShareActivity invite = openInvite();
        grant(Manifest.permission.READ_CONTACTS);

        click(invite, R.id.iv_phone_book);

        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
    }
}

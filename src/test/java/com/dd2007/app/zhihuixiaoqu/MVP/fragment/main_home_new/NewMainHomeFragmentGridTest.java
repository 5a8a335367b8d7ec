package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_new;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.view.dialog.ConfirmDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Call the property office; invite a visitor (home grid of the Home tab). */
public class NewMainHomeFragmentGridTest extends AppTestCase {

    private MainActivity main;

    /**
     * Signs in with a house of the native ("2017") kind. The property URLs (ApiUrls.WyUrls) take the
     * house's company address when first read, so tests read them only after this.
     */
    private void signInWithHouse() {
        signIn(LOGIN.replace("\"auditState\":1", "\"auditState\":1,\"biaoshi\":\"2017\",\"wyHouseId\":\"wyh1\""));
    }

    private void tapHomeGrid(String title) {
        if (main == null) {
            main = start(MainActivity.class, nextStarted());
            while (nextStarted() != null) {
                // the main screen's own permission requests
            }
        }
        RecyclerView grid = main.findViewById(R.id.type_recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.tv_type)).getText().toString())) {
                item.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no grid item " + title);
    }

    private void assertDials(String number) {
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void callPropertyOffersTheNumbersAndOpensTheDialer() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.findHousePhoneUrl,
                "{\"state\":true,\"data\":{\"pMobile\":\"0571-8888\",\"hMobile\":\"13900000001,13900000002\"}}");

        tapHomeGrid("呼叫物业");

        assertEquals("p1", backend.requestsTo(ApiUrls.WyUrls.findHousePhoneUrl).get(0).form.get("propertyId"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("0571-8888", ((TextView) dialog.findViewById(R.id.propertyPhone)).getText().toString());
        RecyclerView keepers = dialog.findViewById(R.id.rv_keeperPhone);
        assertEquals(2, keepers.getChildCount());
        keepers.getChildAt(1).performClick();
        assertDials("13900000002");
        dialog.findViewById(R.id.callPropertyLayout).performClick();
        assertDials("0571-8888");
    }

    @Test
    public void propertyWithoutNumbersSaysSo() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.findHousePhoneUrl, "{\"state\":true,\"data\":{\"pMobile\":\"\",\"hMobile\":\"\"}}");
        tapHomeGrid("呼叫物业");
        assertEquals("物业暂未设置", latestToast());

        backend.answer(ApiUrls.WyUrls.findHousePhoneUrl, "{\"state\":false}");
        tapHomeGrid("呼叫物业");
        assertEquals("物业暂未设置", latestToast());
    }

    @Test
    public void communityNewsOffersTheKeepersNumber() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.findHousesPhoneUrl, "[[\"示例小区\",\"13900000003\"]]");

        tapHomeGrid("小区动态");

        assertEquals("wyh1", backend.requestsTo(ApiUrls.WyUrls.findHousesPhoneUrl).get(0).form.get("houseId"));
        NewMainHomeFragment home = (NewMainHomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) home.getChildFragmentManager().findFragmentByTag("DDIALOG");
        AlertDialog dialog = (AlertDialog) confirm.getDialog();
        assertEquals("拨打", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertDials("13900000003");
    }

    @Test
    public void visitorInviteOpensKeySharingWhenTheCommunityHasCloudAccess() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.VisitorUrls.checkVisiterUrl, "{\"state\":true}");

        tapHomeGrid("访客邀约");

        assertEquals(HOUSE_ID, backend.requestsTo(ApiUrls.VisitorUrls.checkVisiterUrl).get(0).form.get("houseId"));
        Intent next = nextStarted();
        assertEquals(MyKeysShareActivity.class.getName(), next.getComponent().getClassName());
        MyKeysShareActivity share = start(MyKeysShareActivity.class, next);
        assertEquals("访客邀约", ((TextView) share.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void visitorInviteRefusedShowsWhy() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.VisitorUrls.checkVisiterUrl, "{\"state\":false,\"msg\":\"\"}");
        tapHomeGrid("访客邀约");
        assertEquals("该小区无云门禁不可邀请", latestToast());

        backend.answer(ApiUrls.VisitorUrls.checkVisiterUrl, "{\"state\":false,\"msg\":\"未开通\"}");
        tapHomeGrid("访客邀约");
        assertEquals("未开通", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void withoutACertifiedHouseTheGridAsksForOne() {
        signIn(LOGIN.replace("\"homeInfo\"", "\"noHomeInfo\""));

        tapHomeGrid("投诉举报");

        assertEquals("请认证房间", latestToast());
        assertNull(nextStarted());
    }
}

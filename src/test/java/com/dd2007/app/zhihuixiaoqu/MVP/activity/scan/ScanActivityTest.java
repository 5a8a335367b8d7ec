package com.dd2007.app.zhihuixiaoqu.MVP.activity.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.affirm_member.AffirmMemberActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_home.RechargeHomeNewActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Scan a QR code (the album path decodes an image file; the camera has no device here). */
public class ScanActivityTest extends AppTestCase {

    private static final String CLUB_CARD = "http://billing.example/app/smartUser/clubCard/findClubCard.dd";

    private ActivityController<ScanActivity> controller;

    @Before
    public void deviceCanPlayTheScanSound() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void closeScan() {
        if (controller != null) controller.destroy();
    }

    private ScanActivity openScan(Intent intent) {
        if (controller != null) controller.destroy(); // a scanner closes itself once it has routed a code
        controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** Whether the scanner is reading codes. */
    private static boolean spotting(ScanActivity scan) throws Exception {
        Field spotAble = QRCodeView.class.getDeclaredField("mSpotAble");
        spotAble.setAccessible(true);
        return spotAble.getBoolean(scan.findViewById(R.id.zxingview));
    }

    /** Picks a picture of the given QR text in the album, as a user does, and waits for its decoding. */
    private void pickQrPicture(ScanActivity scan, String text) throws Exception {
        File picture = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = text == null ? Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
                    : QRCodeEncoder.syncEncodeQRCode(text, 400);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(scan, R.id.ll_photo_select);
        Intent gallery = Shadows.shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(gallery, nextStarted());
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        Shadows.shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(10000); // the screen's decoding thread
            }
        }
        settle();
    }

    @Test
    public void aParkingCodeFromTheAlbumOpensTheParkingPayment() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.iv_scan);
        ScanActivity scan = openScan(nextStarted());

        pickQrPicture(scan, "https://park.example/qr?type=outpark&codeId=G7");

        Intent pay = nextStarted();
        assertEquals(TempPayNewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("G7", pay.getBundleExtra("bundle_data").getString("codeId"));
        assertEquals("outpark", pay.getBundleExtra("bundle_data").getString("payType"));
    }

    @Test
    public void billAndOneCardCodesFromTheAlbumRouteAsFromTheCamera() throws Exception {
        signIn();
        backend.answer(ApiUrls.CardUrls.bindingCardUrl, "{\"state\":true,\"msg\":\"绑定成功\"}");
        ScanActivity scan = openScan(new Intent(app, ScanActivity.class));
        pickQrPicture(scan, "http://wy.community-property.example/bill?type=fee&codeId=F1");
        Intent page = nextStarted();
        assertEquals(WebWYActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("wy_url").startsWith("http://wy.community-property.example/bill?type=fee&codeId=F1&appType=ZHXQ"));

        scan = openScan(new Intent(app, ScanActivity.class).putExtra("scan_type", "ykt"));
        pickQrPicture(scan, "https://card.example/c?type=ykt&codeId=K9");
        assertEquals("K9", backend.requestsTo(ApiUrls.CardUrls.bindingCardUrl).get(0).form.get("cardNo"));
        assertEquals("绑定成功", latestToast());
    }

    @Test
    public void aMemberInviteOpensItsConfirmationAndAnOldOneIsRefused() throws Exception {
        signIn();
        ScanActivity scan = openScan(new Intent(app, ScanActivity.class));
        pickQrPicture(scan, "AddMember:inv1," + System.currentTimeMillis());
        Intent affirm = nextStarted();
        assertEquals(AffirmMemberActivity.class.getName(), affirm.getComponent().getClassName());
        assertTrue(affirm.getStringExtra("ewm_data").startsWith("inv1,"));

        scan = openScan(new Intent(app, ScanActivity.class));
        pickQrPicture(scan, "AddMember:inv1," + (System.currentTimeMillis() - 31 * 60 * 1000));
        assertEquals("二维码已失效", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void aChargingSocketCodeLooksUpTheSocketAndOpensCharging() throws Exception {
        signIn();
        backend.answer(ApiUrls.SmartGuardUrls.ChargeUrls.queryHouseIdByCodeIdUrl,
                "{\"state\":true,\"data\":{\"operatorId\":\"op1\",\"projectId\":\"pr1\"}}");
        backend.answer(CLUB_CARD, "{\"state\":true,\"data\":{\"id\":\"card1\",\"cardNo\":\"K1\",\"operatorId\":\"op1\"}}");
        backend.answer(ApiUrls.SmartGuardUrls.ChargeUrls.querySocketInfoUrl, "{\"state\":true,\"data\":{\"socketId\":\"s1\","
                + "\"stakeId\":\"st1\",\"cardInfo\":{\"cardState\":0},\"socket\":{\"state\":1}}}");
        ScanActivity scan = openScan(new Intent(app, ScanActivity.class));

        pickQrPicture(scan, "https://charge.example/s?codeId=S1");

        assertEquals("S1", backend.requestsTo(ApiUrls.SmartGuardUrls.ChargeUrls.queryHouseIdByCodeIdUrl).get(0).form.get("codeId"));
        assertEquals("op1", backend.requestsTo(CLUB_CARD).get(0).form.get("operatorId"));
        Map<String, String> verify = backend.requestsTo(ApiUrls.SmartGuardUrls.ChargeUrls.querySocketInfoUrl).get(0).form;
        assertEquals("S1", verify.get("codeId"));
        assertEquals("K1", verify.get("cardNo"));
        assertEquals("op1", verify.get("operatorId"));
        Intent charging = nextStarted();
        assertEquals(RechargeHomeNewActivity.class.getName(), charging.getComponent().getClassName());
        Bundle data = charging.getBundleExtra("bundle_data");
        assertEquals("s1", data.getString(RechargeHomeNewActivity.EXTRA_SOCKET_ID));
        assertEquals("card1", data.getString(RechargeHomeNewActivity.EXTRA_CARD_ID));
    }

    @Test
    public void aRefusedChargingCodeShowsTheMessageAndCloses() throws Exception {
        signIn();
        backend.answer(ApiUrls.SmartGuardUrls.ChargeUrls.queryHouseIdByCodeIdUrl, "{\"state\":false,\"msg\":\"设备不存在\"}");
        ScanActivity scan = openScan(new Intent(app, ScanActivity.class));

        pickQrPicture(scan, "https://charge.example/s?codeId=S1");

        assertEquals("设备不存在", latestToast());
        assertTrue(scan.isFinishing());
        assertTrue(backend.requestsTo(CLUB_CARD).isEmpty());
    }

    @Test
    public void aPictureWithoutACodeIsRejected() throws Exception {
        ScanActivity scan = openScan(new Intent(app, ScanActivity.class));

        pickQrPicture(scan, null);

        assertEquals("该图片未包含二维码", latestToast());
        assertFalse(scan.isFinishing());
        assertNull(nextStarted());

        pickQrPicture(scan, "https://shop.example/q?type=coupon&codeId=C1");
        assertTrue(spotting(scan)); // the camera reads codes again
        assertNull(nextStarted());
    }

    @Test
    public void aOneCardCodeFromTheCameraBindsTheCard() throws Exception {
        signIn();
        backend.answer(ApiUrls.CardUrls.bindingCardUrl, "{\"state\":true,\"msg\":\"绑定成功\"}");
        ScanActivity scan = openScan(new Intent(app, ScanActivity.class).putExtra("scan_type", "ykt"));

        scan.onScanQRCodeSuccess("https://card.example/c?type=ykt&codeId=K9"); // what the camera delivers
        settle();

        Map<String, String> form = backend.requestsTo(ApiUrls.CardUrls.bindingCardUrl).get(0).form;
        assertEquals("K9", form.get("cardNo"));
        assertEquals(PHONE, form.get("phoneNo"));
        assertEquals(USER_ID, form.get("appUserId"));
        assertEquals("绑定成功", latestToast());
        assertTrue(Shadows.shadowOf(scan).getResultIntent().getBooleanExtra("card_bind", false));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void theCameraRefusesACodeOfAnotherKindThanAsked() throws Exception {
        ScanActivity scan = openScan(new Intent(app, ScanActivity.class).putExtra("scan_type", "ykt"));

        scan.onScanQRCodeSuccess("https://park.example/qr?type=outpark&codeId=G7");

        assertEquals("请选择停车二维码", latestToast());
        assertNull(nextStarted());
        assertTrue(spotting(scan)); // the scanner reads codes again

        scan.onScanQRCodeSuccess("https://shop.example/q?type=coupon&codeId=C1");
        assertTrue(spotting(scan));
    }

    @Test
    public void aPropertyBillCodeFromTheCameraOpensTheBillPage() throws Exception {
        signIn();
        ScanActivity scan = openScan(new Intent(app, ScanActivity.class));

        scan.onScanQRCodeSuccess("http://wy.community-property.example/bill?type=fee&codeId=F1");

        Intent page = nextStarted();
        assertEquals(WebWYActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("wy_url");
        assertTrue(url, url.startsWith("http://wy.community-property.example/bill?type=fee&codeId=F1&appType=ZHXQ"));
        assertTrue(url, url.endsWith("&userId=u1&token=t1&phone=" + PHONE));
    }

    @Test
    public void aBillCodeOnAnotherHostIsRefused() throws Exception {
        signIn();
        ScanActivity scan = openScan(new Intent(app, ScanActivity.class));

        scan.onScanQRCodeSuccess("http://bill.other.example/bill?type=fee&codeId=F1");

        assertEquals("请选择正确的二维码", latestToast());
        assertNull(nextStarted());
    }
}

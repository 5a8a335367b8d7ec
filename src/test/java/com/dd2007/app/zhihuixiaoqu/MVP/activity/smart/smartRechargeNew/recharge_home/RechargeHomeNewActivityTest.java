package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.ChargeUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventRechargeRefresh;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start charging at a socket whose code I scanned. */
public class RechargeHomeNewActivityTest extends AppTestCase {

    private static final String CLUB_CARD = "http://billing.example/app/smartUser/clubCard/findClubCard.dd";
    private static final String CARD = "{\"accmoney\":\"5.50\",\"cardState\":0,\"cardno\":\"k1\",\"deviceName\":\"3号充电桩\","
            + "\"stationno\":\"st1\",\"macid\":\"7\"}";

    private final java.util.List<EventRechargeRefresh> refreshes = new ArrayList<>();

    @Subscribe
    public void onRefresh(EventRechargeRefresh event) {
        refreshes.add(event);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Scans the socket's code from a picture, as the charging tile's scanner does, and opens the charging screen. */
    private RechargeHomeNewActivity scanSocket(String card) throws Exception {
        backend.answer(ChargeUrls.queryHouseIdByCodeIdUrl, "{\"state\":true,\"data\":{\"operatorId\":\"op1\",\"projectId\":\"pr1\"}}");
        backend.answer(CLUB_CARD, "{\"state\":true,\"data\":{\"id\":\"club1\",\"cardNo\":\"k1\",\"operatorId\":\"op1\",\"houseId\":\"h9\"}}");
        backend.answer(ChargeUrls.querySocketInfoUrl, "{\"state\":true,\"data\":{\"socketId\":\"so1\",\"stakeId\":\"sk1\","
                + "\"cardInfo\":" + card + ",\"socket\":{\"macid\":\"7\",\"state\":0,\"stationno\":\"st1\"}}}");
        backend.answer(ChargeUrls.queryFeeRuleUrl, "{\"state\":true,\"data\":\"{\\\"stationPos\\\":\\\"北门\\\","
                + "\\\"degreePrice\\\":\\\"[{\\\\\\\"groupHour\\\\\\\":4}]\\\"}\"}");
        File png = folder.newFile("socket.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            QRCodeEncoder.syncEncodeQRCode("https://charge.example/s?codeId=qr5", 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("scan_type", "recharge")).setup();
        ScanActivity scan = scanner.get();
        click(scan, R.id.ll_photo_select);
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        Shadows.shadowOf(scan).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media))));
        long end = System.currentTimeMillis() + 5000;
        while (!scan.isFinishing() && System.currentTimeMillis() < end) {
            advance(50);
        }
        scanner.pause().stop().destroy();
        return start(RechargeHomeNewActivity.class, nextStarted());
    }

    @Test
    public void scannedSocketIsSwitchedOn() throws Exception {
        signIn();
        backend.answer(ChargeUrls.chargeOperationUrl, "{\"state\":true,\"data\":\"ok\"}");
        backend.answer(ChargeUrls.getSocketInfoUrl, "{\"state\":true,\"data\":{\"cardInfo\":" + CARD.replace("\"cardState\":0", "\"cardState\":1")
                + ",\"socket\":{\"macid\":\"7\",\"state\":1,\"stationno\":\"st1\"}}}");
        RechargeHomeNewActivity screen = scanSocket(CARD);

        assertEquals("qr5", backend.requestsTo(ChargeUrls.querySocketInfoUrl).get(0).form.get("codeId"));
        assertEquals("3号充电桩", text(screen, R.id.base_title));
        assertEquals("插座编号：7", text(screen, R.id.tv_socket_num));
        assertEquals("余额：5.50元", text(screen, R.id.tv_card_money));
        assertTrue(text(screen, R.id.tv_explain).startsWith("1、按秒计费，最低计费一块钱充电4.0小时。"));

        EventBus.getDefault().register(this);
        try {
            click(screen, R.id.btn_recharge);
            Map<String, String> on = backend.requestsTo(ChargeUrls.chargeOperationUrl).get(0).form;
            assertEquals("1", on.get("operation"));
            assertEquals("7", on.get("macid"));
            assertEquals("k1", on.get("cardNo"));
            advance(5000);
            assertEquals("so1", backend.requestsTo(ChargeUrls.getSocketInfoUrl).get(0).form.get("socketId"));
            assertTrue(screen.isFinishing());
            assertTrue(refreshes.get(0).isState());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aFailedSwitchOnIsCheckedAgainAndReported() throws Exception {
        signIn();
        backend.answer(ChargeUrls.chargeOperationUrl, "{\"state\":false,\"msg\":\"插座离线\"}");
        backend.answer(ChargeUrls.getSocketInfoUrl, "{\"state\":true,\"data\":{\"cardInfo\":" + CARD
                + ",\"socket\":{\"macid\":\"7\",\"state\":1,\"stationno\":\"st1\"}}}");
        RechargeHomeNewActivity screen = scanSocket(CARD);

        click(screen, R.id.btn_recharge);
        assertEquals("插座离线", latestToast());
        advance(1000);
        assertEquals("1", backend.requestsTo(ChargeUrls.getSocketInfoUrl).get(0).form.get("type"));
        assertEquals("开电失败", latestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEmptyCardOnlyWarns() throws Exception {
        signIn();
        RechargeHomeNewActivity empty = scanSocket(CARD.replace("5.50", "0"));

        click(empty, R.id.btn_recharge);
        assertEquals("当前余额小于1元，请及时充值", latestToast());
        assertTrue(backend.requestsTo(ChargeUrls.chargeOperationUrl).isEmpty());
    }
}

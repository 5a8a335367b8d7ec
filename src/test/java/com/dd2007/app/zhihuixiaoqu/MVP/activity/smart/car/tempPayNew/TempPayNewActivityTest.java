package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempSelectPark.TempSelectParkActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.CarUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.scan.ScanActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Pay a temporary-parking fee by plate; pay at the exit by the gate's QR code. */
public class TempPayNewActivityTest extends AppTestCase {

    private static final String FEE = "{\"state\":true,\"data\":[{\"areaId\":\"a1\",\"areaName\":\"东门车场\","
            + "\"car_number\":\"粤B12345\",\"free_out_time\":\"15\",\"houseId\":\"house1\",\"inTime\":\"2024-05-01 08:00\","
            + "\"order_id\":\"o1\",\"parkTime\":\"2小时\",\"query_order_no\":\"q1\",\"query_time\":\"t1\",\"state\":1,"
            + "\"time\":\"120\",\"total\":\"10.00\",\"wyCompanyId\":\"wy1\"}]}";

    private static String text(TempPayNewActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void plateQueryShowsTheFeeAndPaysIt() throws Exception {
        signIn();
        backend.answer(CarUrls.getCarFeeUrl, FEE);
        TempPayNewActivity screen = start(TempPayNewActivity.class, new Intent(app, TempPayNewActivity.class));

        type(screen, R.id.tv_templateSmart_cardApplyProvince, "粤");
        type(screen, R.id.tv_smart_carApply_carNumber, "B12345");
        click(screen, R.id.btn_query_ltfee);

        Map<String, String> form = backend.requestsTo(CarUrls.getCarFeeUrl).get(0).form;
        assertEquals("粤B12345", form.get("car_number"));
        assertEquals(HOUSE_ID, form.get("houseId"));
        assertEquals("10.00元", text(screen, R.id.tv_car_LTFee));
        assertEquals("2小时", text(screen, R.id.tv_car_stoptime));
        assertEquals("付款后请在15分钟内出场，否则需要补交超时费用！", text(screen, R.id.tv_free_out_hint));

        click(screen, R.id.btn_temp_pay);
        Intent pay = nextStarted();
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), pay.getComponent().getClassName());
        PayMapBean bean = (PayMapBean) pay.getSerializableExtra("map_bean");
        assertEquals(CarUrls.saveDealRecordAndPayUrl, bean.getUrl());
        assertEquals("粤B12345", bean.getMap().get("carNo"));
        assertEquals("10.00", bean.getMap().get("total"));
        assertEquals("4", bean.getMap().get("dataType"));
    }

    /** Hands the scanner's gallery a picture of a QR code, as a user picking it would. */
    private void scanFromGallery(String code) throws Exception {
        File png = folder.newFile("qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            QRCodeEncoder.syncEncodeQRCode(code, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class, new Intent(app, ScanActivity.class)).setup();
        ScanActivity scan = scanner.get();
        click(scan, R.id.ll_photo_select);
        Intent gallery = nextStarted();
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        Intent picked = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media)));
        Shadows.shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, picked);
        long end = System.currentTimeMillis() + 5000;
        while (!scan.isFinishing() && System.currentTimeMillis() < end) {
            advance(50);
        }
        scanner.pause().stop().destroy();
    }

    @Test
    public void gateCodeShowsTheCarAtTheExitAndPaysIt() throws Exception {
        signIn();
        backend.answer(CarUrls.getQrcodeDataUrl, "{\"state\":true,\"data\":{\"areaId\":\"a1\",\"out_channel_id\":\"c7\",\"type\":\"1\"}}");
        backend.answer(CarUrls.getCarFeeUrl, FEE);
        scanFromGallery("https://park.example/qr?codeId=g1&type=outpark");

        Intent next = nextStarted();
        TempPayNewActivity screen = start(TempPayNewActivity.class, next);

        assertEquals("g1", backend.requestsTo(CarUrls.getQrcodeDataUrl).get(0).form.get("codeId"));
        Map<String, String> form = backend.requestsTo(CarUrls.getCarFeeUrl).get(0).form;
        assertEquals("c7", form.get("out_channel_id"));
        assertEquals("", form.get("car_number"));
        assertEquals("B12345", text(screen, R.id.tv_smart_carApply_carNumber));
        assertEquals("10.00元", text(screen, R.id.tv_temp_money));

        click(screen, R.id.btn_temp_pay);
        PayMapBean bean = (PayMapBean) nextStarted().getSerializableExtra("map_bean");
        assertEquals("5", bean.getMap().get("dataType"));
        assertEquals("c7", bean.getMap().get("out_channel_id"));
    }

    @Test
    public void payingAtTheExitBeforeAFeeIsShownAsksForTheAmount() throws Exception {
        signIn();
        backend.answer(CarUrls.getQrcodeDataUrl, "{\"state\":true,\"data\":{\"areaId\":\"a1\",\"out_channel_id\":\"c7\",\"type\":\"1\"}}");
        backend.answer(CarUrls.getCarFeeUrl, "{\"state\":false,\"msg\":\"车场离线\"}");
        Bundle code = new Bundle();
        code.putString("codeId", "g1");
        code.putString("payType", "outpark");
        TempPayNewActivity screen = start(TempPayNewActivity.class, new Intent(app, TempPayNewActivity.class).putExtra("bundle_data", code));

        click(screen, R.id.btn_temp_pay);
        assertEquals("请确认付款金额", latestToast());
        assertNull(nextStarted());
    }

    private TempPayNewActivity queryPlate(String number) {
        TempPayNewActivity screen = start(TempPayNewActivity.class, new Intent(app, TempPayNewActivity.class));
        type(screen, R.id.tv_templateSmart_cardApplyProvince, "粤");
        type(screen, R.id.tv_smart_carApply_carNumber, number);
        click(screen, R.id.btn_query_ltfee);
        return screen;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void carInSeveralParksAsksWhichOneToPay() throws Exception {
        signIn();
        backend.answer(CarUrls.getCarFeeUrl, FEE.replace("}]}", "},{\"areaName\":\"西门车场\",\"total\":\"6.00\",\"car_number\":\"粤B12345\"}]}"));
        TempPayNewActivity screen = queryPlate("B12345");

        Intent choose = nextStarted();
        TempSelectParkActivity parks = start(TempSelectParkActivity.class, choose);
        View second = row((RecyclerView) parks.findViewById(R.id.recycler_view), 1);
        assertEquals("6.00元", ((TextView) second.findViewById(R.id.tv_park_money)).getText().toString());
        second.performClick();
        Shadows.shadowOf(screen).receiveResult(choose, Shadows.shadowOf(parks).getResultCode(), Shadows.shadowOf(parks).getResultIntent());

        assertEquals("6.00元", text(screen, R.id.tv_car_LTFee));
    }

    @Test
    public void refusedOrEmptyAnswersShowNoFee() throws Exception {
        signIn();
        backend.answer(CarUrls.getCarFeeUrl, "{\"state\":false,\"msg\":\"车场离线\"}");
        TempPayNewActivity screen = queryPlate("B12345");
        assertEquals("车场离线", latestToast());

        backend.answer(CarUrls.getCarFeeUrl, "{\"state\":true,\"data\":[]}");
        click(screen, R.id.btn_query_ltfee);
        assertEquals("暂无停车费用", latestToast());
        assertEquals("", text(screen, R.id.tv_car_LTFee));
        assertNull(nextStarted());
    }

    @Test
    public void aQueriedPlateCanBePickedAgainFromTheHistory() throws Exception {
        signIn();
        backend.answer(CarUrls.getCarFeeUrl, FEE);
        queryPlate("B12345").finish();

        TempPayNewActivity screen = start(TempPayNewActivity.class, new Intent(app, TempPayNewActivity.class));
        row((RecyclerView) screen.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_plateNumber).performClick();
        assertEquals("粤", text(screen, R.id.tv_templateSmart_cardApplyProvince));
        assertEquals("B12345", text(screen, R.id.tv_smart_carApply_carNumber));

        click(screen, R.id.ll_clear_carnum_record);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void cancelledPaymentAsksToQueryAgain() throws Exception {
        signIn();
        backend.answer(CarUrls.getCarFeeUrl, FEE);
        backend.answer(ApiUrls.PayUrls.queryOtherPlatAccountUrl, "{\"state\":true,\"data\":[{\"id\":\"m1\",\"payCanalType\":\"2\",\"payType\":\"3\",\"userPayType\":7}]}");
        backend.answer(CarUrls.saveDealRecordAndPayUrl, "{\"state\":true,\"data\":{\"orderId\":\"o9\",\"appPayRequest\":{\"a\":\"b\"}}}");
        TempPayNewActivity screen = queryPlate("B12345");
        click(screen, R.id.btn_temp_pay);

        AppPayAndPayTypePortalActivity cashier = start(AppPayAndPayTypePortalActivity.class, nextStarted());
        Shadows.shadowOf(cashier).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("pay_way", "1"));
        settle();

        Map<String, String> paid = backend.requestsTo(CarUrls.saveDealRecordAndPayUrl).get(0).form;
        assertEquals("粤B12345", paid.get("carNo"));
        assertEquals("o1", paid.get("order_id"));
        assertEquals("支付取消", latestToast());
        assertEquals("", text(screen, R.id.tv_car_LTFee));
    }

    @Test
    public void aCodeThatIsNoParkingCodeIsRefused() throws Exception {
        signIn();
        backend.answer(CarUrls.getQrcodeDataUrl, "{\"state\":true}");
        Bundle code = new Bundle();
        code.putString("codeId", "x1");
        code.putString("payType", "outpark");
        start(TempPayNewActivity.class, new Intent(app, TempPayNewActivity.class).putExtra("bundle_data", code));

        assertEquals("请选择正确的停车场二维码", latestToast());
        assertTrue(backend.requestsTo(CarUrls.getCarFeeUrl).isEmpty());
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.CardUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;

/** See my one-cards and add one. */
public class OneCardActivityTest extends AppTestCase {

    static final String CARD = "{\"state\":true,\"data\":[{\"cardNo\":\"K9\",\"chargeBalance\":\"12.5\","
            + "\"disableState\":0,\"houseId\":\"house1\",\"companyId\":\"wy1\"}]}";

    @Test
    public void aScannedCardIsBoundAndListed() throws Exception {
        backend.answer(CardUrls.queryCardInfoUrl, "{\"state\":true,\"data\":[]}");
        backend.answer(CardUrls.bindingCardUrl, "{\"state\":true,\"msg\":\"绑定成功\"}");
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_user);
        click(main, R.id.ll_one_card);
        OneCardActivity cards = start(OneCardActivity.class, nextStarted());
        assertEquals(USER_ID, backend.requestsTo(CardUrls.queryCardInfoUrl).get(0).form.get("appUserId"));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.withoutCard).getVisibility());

        click(cards, R.id.btn_add);
        ShadowActivity.IntentForResult scanCall = Shadows.shadowOf(cards).getNextStartedActivityForResult();
        nextStarted();
        assertEquals("ykt", scanCall.intent.getStringExtra("scan_type"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the scan beep
        ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class, scanCall.intent).setup();
        ScanActivity scan = scanner.get();
        scan.onScanQRCodeSuccess("https://card.example/c?type=ykt&codeId=K9"); // what the camera delivers
        settle();
        assertEquals("K9", backend.requestsTo(CardUrls.bindingCardUrl).get(0).form.get("cardNo"));
        assertEquals("绑定成功", latestToast());

        backend.answer(CardUrls.queryCardInfoUrl, CARD);
        ShadowActivity scanned = Shadows.shadowOf(scan);
        scanner.destroy(); // it has finished itself
        Shadows.shadowOf(cards).receiveResult(scanCall.intent, scanned.getResultCode(), scanned.getResultIntent());
        settle();

        assertEquals(View.VISIBLE, cards.findViewById(R.id.withCard).getVisibility());
        assertEquals("12.5元", ((TextView) cards.findViewById(R.id.layout_balance).findViewById(R.id.balance))
                .getText().toString());
    }
}

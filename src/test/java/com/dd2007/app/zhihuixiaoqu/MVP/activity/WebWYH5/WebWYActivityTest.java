package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.zhihuixiaoqu.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;

/** The property company's web portal for "2018" properties (home grid → WebWYActivity). */
public class WebWYActivityTest extends AppTestCase {

    private static final String WY = "http://wy.community-property.example/";

    private MainActivity main;

    private Intent tapHomeGrid(int position) {
        if (main == null) {
            signIn(LOGIN.replace("\"auditState\":1", "\"auditState\":1,\"biaoshi\":\"2018\""));
            main = start(MainActivity.class, nextStarted());
            while (nextStarted() != null) {
                // the main screen's own permission requests
            }
        }
        ((RecyclerView) main.findViewById(R.id.type_recyclerview)).getChildAt(position).performClick();
        settle();
        Intent next = nextStarted();
        assertEquals(WebWYActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String loaded(WebWYActivity portal) {
        return Shadows.shadowOf((WebView) portal.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void complaintPortalOffersServiceRecordsAndCallsFromThePage() {
        WebWYActivity portal = start(WebWYActivity.class, tapHomeGrid(1));

        String app = "&appType=ZHXQ&appVersionName=" + AppUtils.getAppVersionName();
        assertEquals(WY + "CrApp/index.do?userId=u1&phone=" + PHONE + "&propertyId=p1&moduleType=1&typeForH5=Android" + app,
                loaded(portal));
        TextView records = portal.findViewById(R.id.btnRight);
        assertEquals("服务记录", records.getText().toString());
        records.performClick();
        Intent next = nextStarted();
        assertEquals(WY + "cr/app/service/serviceIndex.do?appUserId=u1&pid=p1&typeForH5=Android&phone=" + PHONE
                + "&isWxOrApp=2", next.getStringExtra("wy_url"));
        assertEquals(WY + "cr/app/service/serviceIndex.do?appUserId=u1&pid=p1&typeForH5=Android&phone=" + PHONE
                + "&isWxOrApp=2", loaded(start(WebWYActivity.class, next)));

        WebView page = portal.findViewById(R.id.webview);
        ((WebWYActivity.JsBridge) Shadows.shadowOf(page).getJavascriptInterface("DD2007")).call("0571-8888");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-8888", dial.getDataString());
    }

    @Test
    public void eachPortalEntryOpensItsModule() {
        String base = WY + "wxOrApp/index.do?userId=u1&type=2&pid=p1&moduleType=";
        String crApp = WY + "CrApp/index.do?userId=u1&phone=" + PHONE + "&propertyId=p1&moduleType=";
        String[] pages = {base + "4", null, crApp + "2", null, crApp + "3", base + "1", base + "5", base + "2", base + "3"};
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                assertEquals(pages[i], tapHomeGrid(i).getStringExtra("wy_url").split("&typeForH5=")[0]);
            }
        }
    }

    @Test
    public void scannedFeeCodeOpensThePortalFeePage() {
        signIn();
        // the device plays the app's "scanned" sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ScanActivity scan = start(ScanActivity.class, new Intent(app, ScanActivity.class));

        // what the camera's decoder reports for a property fee code
        scan.onScanQRCodeSuccess(WY + "fee/pay.do?type=fee&codeId=c1");

        Intent next = nextStarted();
        assertEquals(WebWYActivity.class.getName(), next.getComponent().getClassName());
        WebWYActivity portal = start(WebWYActivity.class, next);
        assertEquals(WY + "fee/pay.do?type=fee&codeId=c1&appType=ZHXQ&appVersionName=" + AppUtils.getAppVersionName()
                + "&userId=u1&token=t1&phone=" + PHONE, loaded(portal));
    }
}

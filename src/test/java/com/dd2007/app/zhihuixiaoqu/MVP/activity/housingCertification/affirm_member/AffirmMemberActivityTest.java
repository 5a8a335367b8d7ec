package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.affirm_member;

import android.app.Activity;
import android.content.Intent;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Join a household by scanning a member's QR code. */
public class AffirmMemberActivityTest extends AppTestCase {

    private static final String JOIN = "http://user.community-plat.example/userplat/my/propety/scanQrCode.dd";

    private File qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile("member.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Home's scan icon opens the scanner; the code is picked from the album. */
    private Intent scanFromAlbum(File picture) throws Exception {
        // the scanner beeps on a result: the host has no media, so every sound is a short silence
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<ScanActivity> controller =
                Robolectric.buildActivity(ScanActivity.class, new Intent(app, ScanActivity.class)).setup();
        ScanActivity scan = controller.get();
        settle();
        click(scan, R.id.ll_photo_select);
        ShadowActivity shadow = Shadows.shadowOf(scan);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        nextStarted();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        String before = latestToast();
        shadow.receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && String.valueOf(before).equals(String.valueOf(latestToast())) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = nextStarted();
        }
        // the scanner closes itself on a member code; the system then destroys it
        controller.destroy();
        return next;
    }

    @Test
    public void scanningAMembersCodeJoinsTheHousehold() throws Exception {
        signIn();
        backend.answer(JOIN, "{\"state\":true,\"msg\":\"添加成功\"}");

        Intent intent = scanFromAlbum(qrPicture("AddMember:" + JOIN + "?codeId=c1," + System.currentTimeMillis()));
        assertNotNull(intent);
        assertEquals(AffirmMemberActivity.class.getName(), intent.getComponent().getClassName());
        AffirmMemberActivity affirm = start(AffirmMemberActivity.class, intent);
        click(affirm, R.id.btn_affirm);
        assertEquals("姓名不能为空", latestToast());
        type(affirm, R.id.edt_name, "李四");
        click(affirm, R.id.btn_affirm);

        BackendStandIn.Recorded join = backend.requestsTo(JOIN).get(0);
        assertEquals("GET", join.method);
        assertTrue(join.url, join.url.endsWith("?codeId=c1&name=%E6%9D%8E%E5%9B%9B&mobile=" + PHONE));
        assertNotNull(join.headers.get("sign"));
        assertTrue(ShadowToast.showedToast("添加成功"));
        assertEquals(MyHouseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(affirm.isFinishing());
    }

    @Test
    public void aCodeOlderThanHalfAnHourIsRefused() throws Exception {
        signIn();
        long old = System.currentTimeMillis() - 31 * 60 * 1000L;

        Intent intent = scanFromAlbum(qrPicture("AddMember:" + JOIN + "?codeId=c1," + old));

        assertEquals(null, intent);
        assertEquals("二维码已失效", latestToast());
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PeopleDetails;

import android.Manifest;
import android.content.Intent;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.UpdateHouse.UpdateHouseActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.FaceUrls;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Manage my enrolled face: retake it, give it other houses, delete it. */
public class PeopleDetailsActivityTest extends AppTestCase {

    private static final String FACE = "{\"name\":\"张三\",\"mobile\":\"13800000000\",\"sign\":\"owner\",\"photoId\":\"p1\","
            + "\"filepath\":\"f/p1.jpg\",\"isrelation\":1,\"houseId\":\"house1\",\"houseName\":\"101\",\"customerId\":\"c1\",\"wycompanyId\":\"wy1\"}";

    /** From the face home, as the owner with a face taps his own row. */
    private PeopleDetailsActivity open() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.answer(FaceUrls.queryAppFaceInfoUrl, "{\"state\":true,\"data\":{\"map1\":[" + FACE + "],\"map0\":["
                + FACE.replace("\"photoId\":\"p1\",", "").replace("house1", "house2").replace("\"isrelation\":1", "\"isrelation\":0") + "]}}");
        FaceCollectHomeActivity home = start(FaceCollectHomeActivity.class, new Intent(app, FaceCollectHomeActivity.class));
        click(home, R.id.ll_oneself_details);
        return start(PeopleDetailsActivity.class, nextStarted());
    }

    @Test
    public void myFaceIsDeleted() throws Exception {
        signIn();
        backend.answer(FaceUrls.deleteFaceByAppUrl, "{\"state\":true}");
        PeopleDetailsActivity details = open();

        click(details, R.id.btn_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_UI_COMFIRM).performClick();
        settle();

        assertEquals("p1", backend.requestsTo(FaceUrls.deleteFaceByAppUrl).get(0).form.get("photoId"));
        assertEquals("删除成功", latestToast());
        assertEquals(FaceCollectHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myFaceIsRetakenOrGivenAnotherHouse() throws Exception {
        signIn();
        backend.answer(FaceUrls.updatePowerByAppUrl, "{\"state\":true}");
        PeopleDetailsActivity details = open();
        click(details, R.id.btn_anew);
        assertEquals("p1", nextStarted().getStringExtra("photoId"));

        click(details, R.id.ll_revamp);
        Intent houses = nextStarted();
        assertEquals(UpdateHouseActivity.class.getName(), houses.getComponent().getClassName());
        UpdateHouseActivity update = start(UpdateHouseActivity.class, houses);
        click(update, R.id.btn_start_collect);
        Map<String, String> form = backend.requestsTo(FaceUrls.updatePowerByAppUrl).get(0).form;
        assertEquals("house1,", form.get("houseIds"));
        assertEquals("p1", form.get("photoId"));
    }
}

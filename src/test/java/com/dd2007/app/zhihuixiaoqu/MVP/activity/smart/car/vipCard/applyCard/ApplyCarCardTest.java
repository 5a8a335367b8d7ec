package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Apply for a monthly parking card. */
public class ApplyCarCardTest extends AppTestCase {

    private static final String WY = "http://wy.community-property.example/";
    private static final String SAVE = WY + "netPark/appManagement/saveCardByApp.dd";
    private static final String AREAS = "http://park.parking.example/cloudParking/app/queryParkingAreas.dd";

    /** The device has a fix: a first application takes the plate rows' province from it. */
    @Before
    public void locate() {
        BDLocation fix = new BDLocation();
        fix.setProvince("广东省");
        LocationClient.setStandInLocation(fix);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks a row of the menu dialog the screen shows. */
    private void pick(ApplyCarCard screen, int position) {
        DialogFragment menu = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MenuDialog");
        RecyclerView list = menu.getView().findViewById(R.id.rv_menu_dialog);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Hands the gallery a licence photo, as the picker returns it (compressed). */
    private void givePhoto(ApplyCarCard screen, int imageId, String name) throws Exception {
        click(screen, imageId);
        File photo = folder.newFile(name);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        Shadows.shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media))));
    }

    /** Chooses lot, card type and months, types a plate and gives its two licence photos. */
    private ApplyCarCard fillIn() throws Exception {
        backend.answer(AREAS, "{\"state\":true,\"data\":[{\"id\":\"y1\",\"buildingId\":\"b1\",\"buildingName\":\"地下车库\","
                + "\"houseName\":\"示例小区\",\"wyUrl\":\"" + WY + "\"}]}");
        backend.answer(WY + "netPark/appManagement/queryCardTypeByYardId.dd", "{\"state\":true,\"data\":[{\"id\":\"t1\","
                + "\"cardTypeId\":\"ct1\",\"cardTypeName\":\"月卡\",\"price\":150.5,\"explains\":\"全天通行\"}]}");
        backend.answer(WY + "netPark/appManagement/getEndDate.dd", "{\"state\":true,\"data\":\"2030-04-01\"}");
        backend.answer(SAVE, "{\"state\":true,\"data\":{\"cardId\":\"c9\",\"type\":2}}");
        backend.answer(WY + "netPark/appManagement/fileupload.dd", "{\"state\":true}");
        ApplyCarCard screen = start(ApplyCarCard.class, new Intent(app, ApplyCarCard.class));
        click(screen, R.id.ll_smart_applyCar_carPlace);
        pick(screen, 0);
        click(screen, R.id.ll_smart_applyCar_carCardType);
        pick(screen, 0);
        type(screen, R.id.edtv_smart_carApply_openNum, "2");
        settle();
        type(screen, R.id.tv_templateSmart_cardApplyProvince, "粤");
        type(screen, R.id.tv_smart_carApply_carNumber, "B12345");
        givePhoto(screen, R.id.template_img_smart_carApply_img1, "front.jpg");
        givePhoto(screen, R.id.template_img_smart_carApply_img2, "back.jpg");
        return screen;
    }

    @Test
    public void applicationIsSavedWithItsPhotosAndShowsItsState() throws Exception {
        signIn();
        ApplyCarCard screen = fillIn();
        assertEquals(HOUSE_ID + ",", backend.requestsTo(AREAS).get(0).form.get("houseId"));
        assertEquals("b1", backend.requestsTo(WY + "netPark/appManagement/queryCardTypeByYardId.dd").get(0).form.get("yardId"));
        assertEquals("全天通行", text(screen, R.id.tv_smart_apply_permission));
        assertEquals("301.0元", text(screen, R.id.tv_smart_carApply_totalPrice));
        assertEquals("2030-04-01", text(screen, R.id.tv_smart_carApply_endTime));
        click(screen, R.id.tv_smart_cardApply_apply);

        Map<String, String> saved = backend.requestsTo(SAVE).get(0).form;
        assertEquals("粤-B12345,", saved.get("carNo"));
        assertEquals("粤-B12345", saved.get("real"));
        assertEquals("y1", saved.get("tcyYardId"));
        assertEquals("ct1", saved.get("cardTypeId"));
        assertEquals("301.0", saved.get("totalamount"));
        assertEquals("2030-04-01", saved.get("loseTime"));
        BackendStandIn.Recorded upload = backend.requestsTo(WY + "netPark/appManagement/fileupload.dd").get(0);
        assertTrue(upload.body.contains("filename=\"back.jpg\"") && upload.body.contains("filename=\"front.jpg\""));
        Intent state = nextStarted();
        assertEquals(CheckTypeActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("c9", state.getStringExtra("cardid"));
        assertEquals("checking", state.getStringExtra("type"));
    }

    @Test
    public void theProvinceOfTheFixIsTheDefaultAndThreePlatesAreTheMost() {
        signIn();
        ApplyCarCard screen = start(ApplyCarCard.class, new Intent(app, ApplyCarCard.class));
        assertEquals("粤", text(screen, R.id.tv_templateSmart_cardApplyProvince));

        click(screen, R.id.tv_templateSmart_carNum_add);
        click(screen, R.id.tv_templateSmart_carNum_add);
        click(screen, R.id.tv_templateSmart_carNum_add);
        assertEquals("最多添加三个车牌信息", latestToast());
        ViewGroup rows = screen.findViewById(R.id.ll_smartApplyCarNum_Add);
        assertEquals(3, rows.getChildCount());
        assertEquals("粤", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_templateSmart_cardApplyProvince)).getText().toString());
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.ll_smart_apply_photoLayout)).getChildCount());
    }

    @Test
    public void anIncompleteApplicationIsStoppedBeforeAnyRequest() {
        signIn();
        ApplyCarCard screen = start(ApplyCarCard.class, new Intent(app, ApplyCarCard.class));

        click(screen, R.id.ll_smart_applyCar_carCardType);
        assertEquals("请先选择车场", latestToast());
        click(screen, R.id.tv_smart_cardApply_apply);
        assertEquals("请选择车场", latestToast());
        click(screen, R.id.template_img_smart_carApply_img1);
        assertEquals("请填写车牌后再选择图片", latestToast());
        assertTrue(backend.requestsTo(AREAS).isEmpty());
        assertTrue(backend.requestsTo(SAVE).isEmpty());
    }

    @Test
    public void aRefusedCardIsAppliedForAgainWithItsDetail() throws Exception {
        signIn();
        backend.answer(WY + "netPark/appManagement/queryCardById.dd", "{\"state\":true,\"data\":{\"houseName\":\"示例小区\","
                + "\"yardName\":\"地下车库\",\"yardId\":\"b1\",\"tcyYardId\":\"y1\",\"carList\":[{\"carNo\":\"粤B12345\",\"type\":0},"
                + "{\"carNo\":\"湘A54321\",\"type\":1}]}}");
        ApplyCarCard screen = start(ApplyCarCard.class, new Intent(app, ApplyCarCard.class).putExtra("cardid", "c3").putExtra("wyUrl", WY));

        assertEquals("c3", backend.requestsTo(WY + "netPark/appManagement/queryCardById.dd").get(0).form.get("cardId"));
        assertEquals("示例小区-地下车库", text(screen, R.id.tv_smart_apply_carPlace));
        assertEquals("B12345", text(screen, R.id.tv_smart_carApply_carNumber));
        ViewGroup rows = screen.findViewById(R.id.ll_smartApplyCarNum_Add);
        assertEquals("A54321", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_smart_carApply_carNumber)).getText().toString());
        click(screen, R.id.ll_smart_applyCar_carPlace);
        assertEquals("重新申请不支持选择车场", latestToast());
    }

    @Test
    public void everyPlateNeedsItsLicencePhotos() throws Exception {
        signIn();
        ApplyCarCard screen = fillIn();
        click(screen, R.id.tv_templateSmart_carNum_add);
        ViewGroup rows = screen.findViewById(R.id.ll_smartApplyCarNum_Add);
        ((TextView) rows.getChildAt(1).findViewById(R.id.tv_smart_carApply_carNumber)).setText("A54321");
        click(screen, R.id.tv_smart_cardApply_apply);

        assertEquals("证件不能为空", latestToast());
        assertTrue(backend.requestsTo(SAVE).isEmpty());
    }
}

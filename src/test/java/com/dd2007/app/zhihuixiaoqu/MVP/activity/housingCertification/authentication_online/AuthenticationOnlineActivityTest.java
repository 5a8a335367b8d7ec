package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result.AuthenticationResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home.SelectHomeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_project.SelectProjectActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PropertyUrls;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Certify my room. */
public class AuthenticationOnlineActivityTest extends AppTestCase {

    private static final String WY = "http://wy.community-property.example/";

    private static String list(String... names) {
        StringBuilder b = new StringBuilder("{\"state\":true,\"data\":[");
        for (int i = 0; i < names.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"id\":\"").append(names[i]).append("\",\"name\":\"")
                    .append(names[i]).append("\"}");
        }
        return b.append("]}").toString();
    }

    private void clickRow(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private <A extends Activity> A next(Class<A> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    private AuthenticationOnlineActivity openForm() throws Exception {
        signIn();
        backend.answer(PropertyUrls.queryPropertyListUrl, "{\"state\":true,\"code\":\"1\"}");
        MyHouseActivity house = start(MyHouseActivity.class, new Intent(app, MyHouseActivity.class));
        click(house, R.id.btnRight);
        return next(AuthenticationOnlineActivity.class);
    }

    private void pickPhoto(AuthenticationOnlineActivity form, File photo) {
        RecyclerView grid = form.findViewById(R.id.selectPhoto);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo).performClick();
        ShadowActivity shadow = Shadows.shadowOf(form);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    @Test
    public void ownerCertifiesARoomWithAProofPhoto() throws Exception {
        AuthenticationOnlineActivity form = openForm();
        backend.answer(PropertyUrls.getVerificationCodeUrl, "{\"state\":true,\"msg\":\"验证码已发送\",\"data\":\"k1\"}");
        backend.answer(PropertyUrls.confirmRoomOneUrl, "{\"state\":true}");
        type(form, R.id.customerName, "张三");
        type(form, R.id.customerPhoneNumber, PHONE);
        click(form, R.id.getAuthenticationCode);
        assertEquals("验证码已发送", latestToast());
        assertEquals(PHONE, backend.requestsTo(PropertyUrls.getVerificationCodeUrl).get(0).form.get("mobile"));
        type(form, R.id.authenticationCode, "1234");
        click(form, R.id.radio1);
        File photo = folder.newFile("deed.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pickPhoto(form, photo);
        click(form, R.id.submit);

        Map<String, String> one = backend.requestsTo(PropertyUrls.confirmRoomOneUrl).get(0).form;
        assertEquals("张三", one.get("name"));
        assertEquals("1234", one.get("code"));
        assertEquals("owner", one.get("peopleSign"));

        backend.answer(PropertyUrls.queryHouseByConditionUrl,
                "{\"state\":true,\"data\":[{\"houseId\":\"p9\",\"houseName\":\"示例小区\"}]}");
        SelectProjectActivity project = next(SelectProjectActivity.class);
        type(project, R.id.searchContent, "示例");
        click(project, R.id.search);
        assertEquals("示例", backend.requestsTo(PropertyUrls.queryHouseByConditionUrl).get(0).form.get("condition"));

        backend.answer(PropertyUrls.getBuildingListUrl, list("b1"));
        backend.answer(PropertyUrls.getUnitListUrl, list("u1"));
        backend.answer(PropertyUrls.getFloorListUrl, list("f1"));
        backend.answer(PropertyUrls.getRoomListUrl, list("r101"));
        backend.answer(PropertyUrls.confirmRoomTwoUrl, "{\"state\":true,\"extend\":\"" + WY + "\",\"data\":[]}");
        backend.answer(WY + PropertyUrls.uploadCertificationUrl, "{\"state\":true,\"data\":\"att1\"}");
        backend.answer(PropertyUrls.confirmRoomThreeUrl, "{\"state\":true}");
        clickRow(project, R.id.projectResult, 0);
        SelectHomeActivity home = next(SelectHomeActivity.class);
        clickRow(home, R.id.homeBuilding, 0);
        clickRow(home, R.id.homeUnit, 0);
        clickRow(home, R.id.homeFloor, 0);
        clickRow(home, R.id.homeNumber, 0);
        assertEquals("r101", backend.requestsTo(PropertyUrls.confirmRoomTwoUrl).get(0).form.get("propertyId"));
        assertTrue(home.findViewById(R.id.next).isClickable());
        click(home, R.id.next);

        BackendStandIn.Recorded upload = backend.requestsTo(WY + PropertyUrls.uploadCertificationUrl).get(0);
        assertEquals("file:deed.jpg", upload.form.get("file"));
        Map<String, String> three = backend.requestsTo(PropertyUrls.confirmRoomThreeUrl).get(0).form;
        assertEquals("att1", three.get("ptAttachmentIds"));
        assertEquals("p9", three.get("houseId"));
        assertEquals("b1", three.get("buildingId"));
        assertEquals("u1", three.get("unintId"));
        assertEquals("r101", three.get("propertyId"));
        assertEquals("owner", three.get("peopleSign"));
        AuthenticationResultActivity result = next(AuthenticationResultActivity.class);
        assertEquals("提交成功", ((TextView) result.findViewById(R.id.base_title)).getText().toString());
        // under review: neither the success hint nor 重新认证
        assertFalse(result.findViewById(R.id.successTips).isShown());
        assertFalse(result.findViewById(R.id.retry).isShown());
    }

    @Test
    public void incompleteFormsAreRefusedBeforeAnyRequest() throws Exception {
        AuthenticationOnlineActivity form = openForm();
        int before = backend.requests().size();
        click(form, R.id.submit);
        assertEquals("客户名称不能为空", latestToast());
        type(form, R.id.customerName, "张三");
        type(form, R.id.customerPhoneNumber, "1380000");
        click(form, R.id.getAuthenticationCode);
        assertEquals("请输入正确的手机号", latestToast());
        click(form, R.id.submit);
        assertEquals("请输入正确的手机号", latestToast());
        type(form, R.id.customerPhoneNumber, PHONE);
        type(form, R.id.authenticationCode, "123");
        click(form, R.id.submit);
        assertEquals("验证码有误,请重新输入", latestToast());
        type(form, R.id.authenticationCode, "1234");
        click(form, R.id.submit);
        assertEquals("认证类型不能为空", latestToast());
        assertEquals(before, backend.requests().size());
    }

    @Test
    public void refusedCodeStaysOnTheFormWithTheServersMessage() throws Exception {
        AuthenticationOnlineActivity form = openForm();
        backend.answer(PropertyUrls.confirmRoomOneUrl, "{\"state\":false,\"msg\":\"验证码错误\"}");
        type(form, R.id.customerName, "张三");
        type(form, R.id.customerPhoneNumber, PHONE);
        type(form, R.id.authenticationCode, "9999");
        click(form, R.id.radio3);
        click(form, R.id.submit);

        assertEquals("tenant", backend.requestsTo(PropertyUrls.confirmRoomOneUrl).get(0).form.get("peopleSign"));
        assertEquals("验证码错误", latestToast());
        assertEquals(null, nextStarted());
    }
}

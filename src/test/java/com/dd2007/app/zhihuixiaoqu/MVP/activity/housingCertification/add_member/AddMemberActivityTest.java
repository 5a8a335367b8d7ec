package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member_success.AddMemberSuccessActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PropertyUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Add a family member or a tenant. */
public class AddMemberActivityTest extends AppTestCase {

    private static final String HOUSE = "{\"state\":true,\"code\":\"4\",\"data\":{\"id\":\"h1\",\"houseId\":\"house1\","
            + "\"buildingId\":\"b1\",\"unintId\":\"u1\",\"propertyId\":\"r101\",\"houseName\":\"示例小区\","
            + "\"buildingName\":\"1栋\",\"propertyName\":\"101\",\"sign\":\"owner\"}}";

    private MyHouseActivity house;

    private void openMyHouse() throws Exception {
        signIn();
        backend.answer(PropertyUrls.queryPropertyListUrl, HOUSE);
        backend.answer(PropertyUrls.createQrCodeUrl, "{\"state\":true,\"data\":\"qr1\"}");
        house = start(MyHouseActivity.class, new Intent(app, MyHouseActivity.class));
    }

    private <A extends Activity> A next(Class<A> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the QR code the screen shows, once the encoder's worker has delivered it. */
    private String shownQrCode(AddMemberActivity screen) throws Exception {
        ImageView qr = screen.findViewById(R.id.qrCode);
        long end = System.currentTimeMillis() + 10000;
        while (!(qr.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void pickRelation(AddMemberActivity screen, int index) {
        click(screen, R.id.layout_select_relation);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class, null)).setValue(index);
        find(picker, TextView.class, "确定").performClick();
        settle();
    }

    @Test
    public void anOwnerAddsAFamilyMember() throws Exception {
        openMyHouse();
        click(house, R.id.addMember);
        Intent intent = nextStarted();
        assertEquals(0, intent.getIntExtra("add_mark", -1));
        AddMemberActivity screen = start(AddMemberActivity.class, intent);

        Map<String, String> qr = backend.requestsTo(PropertyUrls.createQrCodeUrl).get(0).form;
        assertEquals("h1", qr.get("id"));
        assertEquals("12", qr.get("memberType"));
        assertEquals("ownerMember", qr.get("peopleSign"));
        assertEquals("示例小区1栋101", text(screen, R.id.houseName));
        assertTrue(shownQrCode(screen).startsWith("AddMember:qr1,"));

        pickRelation(screen, 4);
        assertEquals("子女", text(screen, R.id.relationShip));
        assertEquals("15", backend.requestsTo(PropertyUrls.createQrCodeUrl).get(1).form.get("memberType"));
        backend.answer(PropertyUrls.insertMemberUrl, "{\"state\":true}");
        type(screen, R.id.memberName, "张小三");
        type(screen, R.id.memberNumber, "13900000001");
        click(screen, R.id.save);

        Map<String, String> added = backend.requestsTo(PropertyUrls.insertMemberUrl).get(0).form;
        assertEquals("张小三", added.get("name"));
        assertEquals("13900000001", added.get("mobile"));
        assertEquals("15", added.get("memberType"));
        assertEquals("ownerMember", added.get("peopleSign"));
        AddMemberSuccessActivity done = next(AddMemberSuccessActivity.class);
        assertEquals("已成功添加子女，对方登录后即可查看房屋信息", text(done, R.id.tv_tips));
        click(done, R.id.share_wechat);
        assertEquals("没有安装客户端", latestToast());
    }

    @Test
    public void anOwnerWithoutTenantsAddsATenantAndTheFormIsChecked() throws Exception {
        openMyHouse();
        backend.answer(PropertyUrls.getTenementsUrl, "{\"state\":true,\"data\":[]}");
        click(house, R.id.addTenant);
        assertEquals("house1", backend.requestsTo(PropertyUrls.getTenementsUrl).get(0).form.get("houseId"));
        Intent intent = nextStarted();
        assertEquals(1, intent.getIntExtra("add_mark", -1));
        AddMemberActivity screen = start(AddMemberActivity.class, intent);
        assertEquals("添加租户", text(screen, R.id.base_title));
        assertEquals("tenant", backend.requestsTo(PropertyUrls.createQrCodeUrl).get(0).form.get("peopleSign"));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_select_relation).getVisibility());

        click(screen, R.id.save);
        assertEquals("租户名称不能为空", latestToast());
        type(screen, R.id.memberName, "孙八");
        click(screen, R.id.save);
        assertEquals("请输入手机号码", latestToast());
        type(screen, R.id.memberNumber, "1390000");
        click(screen, R.id.save);
        assertEquals("请输入正确的手机号", latestToast());
        assertTrue(backend.requestsTo(PropertyUrls.insertMemberUrl).isEmpty());

        backend.answer(PropertyUrls.insertMemberUrl, "{\"state\":false,\"msg\":\"该手机号已是成员\"}");
        type(screen, R.id.memberNumber, "13900000002");
        click(screen, R.id.save);
        assertEquals("23", backend.requestsTo(PropertyUrls.insertMemberUrl).get(0).form.get("memberType"));
        assertEquals("该手机号已是成员", latestToast());
        assertEquals(false, screen.isFinishing());
    }

    @Test
    public void severalTenantsArePickedFromAList() throws Exception {
        openMyHouse();
        backend.answer(PropertyUrls.getTenementsUrl, "{\"state\":true,\"data\":["
                + "{\"id\":\"t1\",\"name\":\"赵六\",\"houseName\":\"示例小区\"},{\"id\":\"t2\",\"name\":\"周九\",\"houseName\":\"示例小区\"}]}");
        click(house, R.id.addTenant);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) find(dialog.getWindow().getDecorView(), RecyclerView.class, null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = nextStarted();
        assertEquals(2, intent.getIntExtra("add_mark", -1));
        assertEquals("t2", ((HomeBean) intent.getSerializableExtra("current_house")).getId());
    }
}

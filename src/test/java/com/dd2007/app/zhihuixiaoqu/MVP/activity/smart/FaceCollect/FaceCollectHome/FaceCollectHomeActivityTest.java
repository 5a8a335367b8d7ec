package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectMember.CollectMemberActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectOneself.CollectOneselfActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new.MainSmartDoorNewFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.FaceUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Enrol my face, enrol a household member's face (Smart tab → 云门禁 → 人脸采集). The camera is a
 * device; the tests stop at the camera screen.
 */
public class FaceCollectHomeActivityTest extends AppTestCase {

    private static String person(String name, String house, String photo) {
        return "{\"name\":\"" + name + "\",\"mobile\":\"13800000000\",\"sign\":\"owner\",\"memberType\":\"1\",\"houseId\":\"" + house
                + "\",\"houseName\":\"" + house + "室\",\"wycompanyId\":\"wy1\",\"customerId\":\"c-" + name + "\",\"unintId\":\"u9\""
                + (photo == null ? "" : ",\"photoId\":\"" + photo + "\",\"filepath\":\"f/" + photo + ".jpg\"") + "}";
    }

    private FaceCollectHomeActivity open(String owner, String members) throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.answer(FaceUrls.queryAppFaceInfoUrl, "{\"state\":true,\"data\":" + owner + "}");
        backend.answer(FaceUrls.queryAppOtherFaceInfoUrl, "{\"state\":true,\"data\":" + members + "}");
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        while (nextStarted() != null) {
            // the screens Main itself asked for (permissions)
        }
        for (Fragment page : main.getSupportFragmentManager().findFragmentByTag("smart").getChildFragmentManager().getFragments()) {
            if (page instanceof MainSmartDoorNewFragment) {
                page.getView().findViewById(R.id.ll_face_collect).performClick();
            }
        }
        Intent face = nextStarted();
        assertEquals(FaceCollectHomeActivity.class.getName(), face.getComponent().getClassName());
        return start(FaceCollectHomeActivity.class, face);
    }

    @Test
    public void myFaceIsTakenForTheHousesIChoose() throws Exception {
        signIn();
        FaceCollectHomeActivity home = open("{\"map0\":[" + person("张三", "house1", null) + "," + person("张三", "house2", null) + "]}", "{}");
        assertEquals("张三", ((TextView) home.findViewById(R.id.tv_owner_name)).getText().toString());
        assertEquals(PHONE, backend.requestsTo(FaceUrls.queryAppFaceInfoUrl).get(0).form.get("mobile"));

        click(home, R.id.ll_oneself_details);
        Intent choose = nextStarted();
        assertEquals(CollectOneselfActivity.class.getName(), choose.getComponent().getClassName());
        CollectOneselfActivity houses = start(CollectOneselfActivity.class, choose);
        click(houses, R.id.btn_start_collect);

        Intent camera = nextStarted();
        assertEquals(PhotoCollect21Activity.class.getName(), camera.getComponent().getClassName());
        ProfileForm form = (ProfileForm) camera.getSerializableExtra("selectHomeBean");
        assertEquals("张三,张三", form.getName());
        assertEquals("house1,house2", form.getMajor());
        start(PhotoCollect21Activity.class, camera);
    }

    @Test
    public void anOwnerWithNoFaceAndNoHousesSeesAnEmptyHome() throws Exception {
        signIn();
        FaceCollectHomeActivity home = open("{\"map1\":[],\"map0\":[]}", "{}");

        assertEquals("", ((TextView) home.findViewById(R.id.tv_owner_name)).getText().toString());
        assertEquals(PHONE, backend.requestsTo(FaceUrls.queryAppFaceInfoUrl).get(0).form.get("mobile"));
    }

    @Test
    public void aMembersFaceIsTakenForTheMemberChosen() throws Exception {
        signIn();
        FaceCollectHomeActivity home = open("{}", "{\"map1\":[" + person("李四", "house1", "p4") + "],\"map0\":[" + person("王五", "house1", null) + "]}");
        RecyclerView enrolled = home.findViewById(R.id.recyclerView);
        assertEquals(1, enrolled.getAdapter().getItemCount());

        click(home, R.id.tv_collect_member);
        CollectMemberActivity members = start(CollectMemberActivity.class, nextStarted());
        click(members, R.id.btn_start_collect);
        assertEquals("请选择房间", latestToast());
        RecyclerView list = members.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(members, R.id.btn_start_collect);

        ProfileForm form = (ProfileForm) nextStarted().getSerializableExtra("selectHomeBean");
        assertEquals("王五", form.getName());
        assertEquals("c-王五", form.getHometown());
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_apply.WYEventApplyActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_into.WYEventInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** See community events and sign up (Home → 小区活动 → event → 报名). */
public class WYEventActivityTest extends AppTestCase {

    private static final String EVENT = "{\"id\":\"e1\",\"titil\":\"亲子运动会\",\"house\":\"示例小区\",\"QJtime\":\"2099-01-01 08:00:00\","
            + "\"time\":\"2099-01-01 00:00:00\",\"gathersj\":\"08:00\",\"gatherdd\":\"中心广场\",\"phone\":\"0571-8888\","
            + "\"content\":\"<p>欢迎参加</p>\",\"imgname\":\"img//e1.jpg\",\"peopleNumber\":%d,\"isornot\":\"1\"}";

    /**
     * Signs in with a house of the native ("2017") kind. The property URLs (ApiUrls.WyUrls) take the
     * house's company address when first read, so tests read them only after this.
     */
    private void signInWithHouse() {
        signIn(LOGIN.replace("\"auditState\":1", "\"auditState\":1,\"biaoshi\":\"2017\",\"wyHouseId\":\"wyh1\""));
    }

    private WYEventActivity openEvents(int places, int signedUp) throws Exception {
        backend.answer(ApiUrls.WyUrls.findActivitiesUrl, "[[" + String.format(EVENT, places) + "],[" + signedUp + "]]");
        MainActivity main = start(MainActivity.class, nextStarted());
        while (nextStarted() != null) {
            // the main screen's own permission requests
        }
        RecyclerView grid = main.findViewById(R.id.type_recyclerview);
        grid.getChildAt(5).performClick();
        settle();
        Intent next = nextStarted();
        assertEquals(WYEventActivity.class.getName(), next.getComponent().getClassName());
        return start(WYEventActivity.class, next);
    }

    private WYEventApplyActivity openSignUp() throws Exception {
        backend.answer(ApiUrls.WyUrls.isYibaomingUrl, "[\"e1\",\"0\"]");
        backend.answer(ApiUrls.WyUrls.findPersonSpeciUrl,
                "[[{\"id\":\"s1\",\"price\":\"20\",\"speciName\":\"成人\"},{\"id\":\"s2\",\"price\":\"10\",\"speciName\":\"儿童\"}]]");
        WYEventActivity events = openEvents(10, 3);
        ((RecyclerView) events.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        WYEventInfoActivity info = start(WYEventInfoActivity.class, nextStarted());
        click(info, R.id.btn_apply);
        return start(WYEventApplyActivity.class, nextStarted());
    }

    private void tapSpec(WYEventApplyActivity apply, int row, int id) {
        ((RecyclerView) apply.findViewById(R.id.spec_recyclerView)).getChildAt(row).findViewById(id).performClick();
        settle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void signUpSendsPlacesAndParticipants() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.isYibaomingUrl, "[\"e1\",\"0\"]");
        backend.answer(ApiUrls.WyUrls.findPersonSpeciUrl,
                "[[{\"id\":\"s1\",\"price\":\"20\",\"speciName\":\"成人\"},{\"id\":\"s2\",\"price\":\"10\",\"speciName\":\"儿童\"}]]");
        backend.answer(ApiUrls.WyUrls.saveInsuranceFormUrl, "success,1");
        WYEventActivity events = openEvents(10, 3);
        assertEquals("wyh1", backend.requestsTo(ApiUrls.WyUrls.findActivitiesUrl).get(0).form.get("houseId"));
        View row = ((RecyclerView) events.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("已有3人报名", text(row, R.id.tv_event_num));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_apply).getVisibility());

        row.performClick();
        Intent next = nextStarted();
        assertEquals(3, next.getIntExtra("eyeventnum", 0));
        WYEventInfoActivity info = start(WYEventInfoActivity.class, next);
        assertEquals("e1", backend.requestsTo(ApiUrls.WyUrls.isYibaomingUrl).get(0).form.get("hdId"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_apply).getVisibility());
        click(info, R.id.btn_apply);
        Intent applyIntent = nextStarted();
        WYEventApplyActivity apply = start(WYEventApplyActivity.class, applyIntent);

        tapSpec(apply, 0, R.id.tv_applynum_add);
        tapSpec(apply, 1, R.id.tv_applynum_add);
        assertEquals("2", text(apply.getWindow().getDecorView(), R.id.tv_apply_total_num));
        assertEquals("¥30.0", text(apply.getWindow().getDecorView(), R.id.tv_apply_total_money));
        RecyclerView people = apply.findViewById(R.id.recyclerView);
        String[][] who = {{"张三", "330100200001010011"}, {"张小三", "330100201501010022"}};
        for (int i = 0; i < who.length; i++) {
            ((TextView) people.getChildAt(i).findViewById(R.id.edt_name)).setText(who[i][0]);
            ((TextView) people.getChildAt(i).findViewById(R.id.edt_idcard)).setText(who[i][1]);
        }
        click(apply, R.id.btn_submit);

        Map<String, String> form = backend.requestsTo(ApiUrls.WyUrls.saveInsuranceFormUrl).get(0).form;
        assertEquals("e1", form.get("hdId"));
        assertEquals("2", form.get("totalspecinum"));
        assertEquals("30.0", form.get("totalmoney"));
        assertEquals("s1,s2", form.get("speciId"));
        assertEquals("1,1", form.get("specinum"));
        assertEquals("张三,张小三", form.get("customerName"));
        assertEquals("330100200001010011,330100201501010022", form.get("customerIDCardNo"));
        assertEquals("wyh1", form.get("houseId"));
        assertEquals("提交成功", latestToast());
        assertTrue(apply.isFinishing());
        assertEquals(102, Shadows.shadowOf(apply).getResultCode());
        Shadows.shadowOf(info).receiveResult(applyIntent, 102, null);
        assertEquals(View.GONE, info.findViewById(R.id.btn_apply).getVisibility());
    }

    @Test
    public void fullEventOffersNoSignUp() throws Exception {
        signInWithHouse();
        WYEventActivity events = openEvents(3, 3);
        View row = ((RecyclerView) events.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.tv_apply).getVisibility());

        row.performClick();
        WYEventInfoActivity info = start(WYEventInfoActivity.class, nextStarted());

        assertTrue(backend.requestsTo(ApiUrls.WyUrls.isYibaomingUrl).isEmpty());
        assertEquals(View.GONE, info.findViewById(R.id.btn_apply).getVisibility());
    }

    @Test
    public void placesStopAtWhatIsLeftAndNoneIsRefused() throws Exception {
        signInWithHouse();
        WYEventApplyActivity apply = openSignUp();

        click(apply, R.id.btn_submit);
        assertEquals("请选择被保险人", latestToast());
        for (int i = 0; i < 9; i++) {
            tapSpec(apply, 0, R.id.tv_applynum_add);
        }
        assertEquals("7", text(apply.getWindow().getDecorView(), R.id.tv_apply_total_num));
        tapSpec(apply, 1, R.id.tv_applynum_minus);
        assertEquals("7", text(apply.getWindow().getDecorView(), R.id.tv_apply_total_num));
        assertTrue(backend.requestsTo(ApiUrls.WyUrls.saveInsuranceFormUrl).isEmpty());
    }

    @Test
    public void refusedSignUpStaysOnTheForm() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.saveInsuranceFormUrl, "full");
        WYEventApplyActivity apply = openSignUp();
        tapSpec(apply, 0, R.id.tv_applynum_add);

        click(apply, R.id.btn_submit);

        assertEquals("提交失败", latestToast());
        assertTrue(!apply.isFinishing());
    }
}

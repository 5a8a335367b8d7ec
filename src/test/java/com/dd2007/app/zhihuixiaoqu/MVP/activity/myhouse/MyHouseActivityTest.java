package com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import android.support.v7.widget.RecyclerView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online.AuthenticationOnlineActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.switch_house.SwitchHouseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** See my house and its members, switch house. */
public class MyHouseActivityTest extends AppTestCase {

    static final String HOUSE = "{\"state\":true,\"code\":\"4\",\"data\":{\"id\":\"h1\",\"houseId\":\"house1\","
            + "\"name\":\"张三\",\"mobile\":\"13800000000\",\"sign\":\"owner\",\"houseName\":\"101\","
            + "\"buildingName\":\"1栋\",\"unitName\":\"1单元\",\"propertyName\":\"示例小区\","
            + "\"wycompanyName\":\"示例物业\",\"ownerMember\":[{\"id\":\"m1\",\"name\":\"李四\","
            + "\"mobile\":\"13900000000\",\"memberType\":\"11\"}]}}";

    private MyHouseActivity openMyHouse() {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_user);
        click(main, R.id.ll_my_house);
        return start(MyHouseActivity.class, nextStarted());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void clickRow(android.app.Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    @Test
    public void showsTheHouseAndItsMembers() throws Exception {
        backend.answer(ApiUrls.PropertyUrls.queryPropertyListUrl, HOUSE);

        MyHouseActivity house = openMyHouse();

        Map<String, String> form = backend.requestsTo(ApiUrls.PropertyUrls.queryPropertyListUrl).get(0).form;
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("h1", form.get("id"));
        assertEquals("101", text(house, R.id.house_name));
        assertEquals("1栋1单元示例小区", text(house, R.id.house_number));
        assertEquals("业主", text(house, R.id.currentProperty));
        assertEquals("示例物业", text(house, R.id.propertyCompanyName));
        RecyclerView groups = house.findViewById(R.id.m_recycler_view);
        assertEquals(1, groups.getAdapter().getItemCount());
    }

    @Test
    public void switchingHouseShowsTheChosenOne() throws Exception {
        backend.answer(ApiUrls.PropertyUrls.queryPropertyListUrl, HOUSE);
        backend.answer(ApiUrls.PropertyUrls.getUserRoomListUrl, "{\"state\":true,\"data\":["
                + "{\"id\":\"h1\",\"houseId\":\"house1\",\"houseName\":\"101\",\"auditState\":0},"
                + "{\"id\":\"h2\",\"houseId\":\"house2\",\"houseName\":\"202\",\"auditState\":0},"
                + "{\"id\":\"h3\",\"houseId\":\"house3\",\"houseName\":\"303\",\"auditState\":1}]}");
        MyHouseActivity house = openMyHouse();

        click(house, R.id.switchHouse);
        Intent next = nextStarted();
        assertEquals("h1", next.getStringExtra("id"));
        SwitchHouseActivity switcher = start(SwitchHouseActivity.class, next);
        assertEquals(PHONE, backend.requestsTo(ApiUrls.PropertyUrls.getUserRoomListUrl).get(0).form.get("mobile"));

        clickRow(switcher, R.id.houseList, 2);
        assertEquals("资料审核中,请耐心等待", latestToast());
        backend.answer(ApiUrls.PropertyUrls.queryPropertyListUrl, HOUSE.replace("h1", "h2").replace("101", "202"));
        clickRow(switcher, R.id.houseList, 1);

        assertTrue(switcher.isFinishing());
        assertEquals("h2", backend.requestsTo(ApiUrls.PropertyUrls.queryPropertyListUrl).get(1).form.get("id"));
        assertEquals("202", text(house, R.id.house_name));
        assertEquals("house2", BaseApplication.getHomeDetailBean().getHouseId());
    }

    @Test
    public void stateViewsLeadToCertification() throws Exception {
        signIn();
        backend.answer(ApiUrls.PropertyUrls.queryPropertyListUrl, "{\"state\":true,\"code\":\"3\",\"data\":"
                + "{\"id\":\"h1\",\"name\":\"张三\",\"mobile\":\"" + PHONE + "\"}}");
        MyHouseActivity house = start(MyHouseActivity.class, new Intent(app, MyHouseActivity.class));
        click(house, R.id.retry);
        Intent again = nextStarted();
        assertEquals(AuthenticationOnlineActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("张三", again.getStringExtra("name"));
        assertEquals(PHONE, again.getStringExtra("mobile"));

        backend.answer(ApiUrls.PropertyUrls.queryPropertyListUrl, "{\"state\":true,\"code\":\"2\"}");
        house = start(MyHouseActivity.class, new Intent(app, MyHouseActivity.class));
        assertTrue(shows(house.findViewById(R.id.withoutValidHouse), "房屋认证审核中"));

        backend.answer(ApiUrls.PropertyUrls.queryPropertyListUrl, "{\"state\":true,\"code\":\"1\"}");
        house = start(MyHouseActivity.class, new Intent(app, MyHouseActivity.class));
        click(house, R.id.authentication);
        assertEquals(AuthenticationOnlineActivity.class.getName(), nextStarted().getComponent().getClassName());

        backend.status(ApiUrls.PropertyUrls.queryPropertyListUrl, 500);
        house = start(MyHouseActivity.class, new Intent(app, MyHouseActivity.class));
        assertEquals(View.GONE, house.findViewById(R.id.withValidHouse).getVisibility());
        backend.answer(ApiUrls.PropertyUrls.queryPropertyListUrl, HOUSE).status(ApiUrls.PropertyUrls.queryPropertyListUrl, 200);
        click(house, R.id.retry_web);
        assertEquals("101", text(house, R.id.house_name));
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_new;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** See my community home and switch the current house. */
public class NewMainHomeFragmentTest extends AppTestCase {

    private static final String HOUSES = "[{\"id\":\"h1\",\"sign\":\"owner\",\"houseId\":\"house1\",\"houseName\":\"101\","
            + "\"auditState\":1,\"propertyId\":\"p1\",\"propertyName\":\"示例小区\",\"wycompanyId\":\"wy1\"},"
            + "{\"id\":\"h2\",\"sign\":\"tenant\",\"houseId\":\"house2\",\"houseName\":\"202\",\"auditState\":1,"
            + "\"propertyId\":\"p2\",\"propertyName\":\"二号小区\",\"wycompanyId\":\"wy2\"}]";

    private MainActivity openMain(String houses) throws Exception {
        backend.answer(ApiUrls.UserUrls.queryUserMessageUrl,
                "{\"state\":true,\"data\":[{\"id\":\"m1\",\"content\":\"明天停水\"}]}");
        backend.answer(ApiUrls.ShoppingUrls.queryItemsGroupListUrl,
                "{\"state\":true,\"data\":[{\"id\":\"g1\",\"groupName\":\"今日推荐\"}]}");
        backend.answer(ApiUrls.UserUrls.infoByMobileUrl, "{\"state\":true,\"data\":" + houses + "}");
        signIn(LOGIN.replaceFirst("\"homeInfo\":\\[.*\\]", "\"homeInfo\":" + houses));
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        return start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void homeShowsTheHouseAndSwitchingReloadsIt() throws Exception {
        MainActivity main = openMain(HOUSES);
        assertEquals("101", text(main, R.id.tv_login_house));
        assertTrue(shows(main.findViewById(R.id.news_banner), "明天停水"));
        SlidingTabLayout tabs = main.findViewById(R.id.shopsClassification);
        assertEquals("今日推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("house1", backend.requestsTo(ApiUrls.ShoppingUrls.queryItemsGroupListUrl).get(0).form.get("houseId"));

        click(main, R.id.rl_login_house);
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView houses = popup.getContentView().findViewById(R.id.rv_popup_houses);
        houses.measure(0, 0);
        houses.layout(0, 0, 1000, 1000);
        houses.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();

        assertEquals("202", text(main, R.id.tv_login_house));
        List<BackendStandIn.Recorded> items = backend.requestsTo(ApiUrls.ShoppingUrls.queryItemsGroupListUrl);
        assertEquals("house2", items.get(items.size() - 1).form.get("houseId"));
        assertEquals(1, backend.requestsTo(ApiUrls.UserUrls.infoByMobileUrl).size());
    }

    @Test
    public void withoutAHouseTheTitleAsksForCertification() throws Exception {
        MainActivity main = openMain("[]");
        assertEquals("请认证房间", text(main, R.id.tv_login_house));

        click(main, R.id.rl_login_house);
        assertEquals(2, backend.requestsTo(ApiUrls.UserUrls.infoByMobileUrl).size());
        assertNull(Shadows.shadowOf(app).getLatestPopupWindow());

        RecyclerView grid = main.findViewById(R.id.type_recyclerview);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("请认证房间", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void returningToHomeAfterAHouseChangeElsewhereReloadsIt() throws Exception {
        MainActivity main = openMain(HOUSES);
        click(main, R.id.rb_serve);
        SpHelper.setSelectHomeId("h2");

        click(main, R.id.rb_home);

        assertEquals(1, backend.requestsTo(ApiUrls.UserUrls.infoByMobileUrl).size());
        assertEquals("202", text(main, R.id.tv_login_house));
        assertEquals("house2", BaseApplication.getHomeDetailBean().getHouseId());
    }
}

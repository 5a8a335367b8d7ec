package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_park;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.QueryRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.vipCardList.VipCardList;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.CarUrls;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The parking page of the smart tab (Main → 智能 → 云停车) and where its tiles lead. */
public class MainSmartParkFragmentTest extends AppTestCase {

    private static String firstBannerText(Fragment page, int id) {
        ViewGroup flipper = (ViewGroup) ((ViewGroup) page.getView().findViewById(id)).getChildAt(0);
        return ((TextView) flipper.getChildAt(0)).getText().toString();
    }

    private String open(Fragment page, int tile) {
        page.getView().findViewById(tile).performClick();
        settle();
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void showsMyCardsAndOpensTheParkingScreens() throws Exception {
        signIn();
        backend.answer(CarUrls.queryCloudCardMainsUrl, "{\"state\":true,\"data\":[{\"vehicleNo\":\"粤B12345\",\"days\":\"12\"}]}");
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        ((ViewPager) smart.getView().findViewById(R.id.view_pager_main_hw)).setCurrentItem(2);
        settle();
        Fragment park = smart.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_main_hw + ":2");

        assertEquals("粤B12345", firstBannerText(park, R.id.tv_banner1));
        assertEquals("12天", firstBannerText(park, R.id.tv_banner2));
        while (nextStarted() != null) {
            // what the main screen started before the user tapped anything
        }
        assertEquals(TempPayNewActivity.class.getName(), open(park, R.id.ll_park_temporary));
        assertEquals(QueryRecordActivity.class.getName(), open(park, R.id.ll_parkRecord));
        park.getView().findViewById(R.id.ll_container_rechargeOnline).performClick();
        settle();
        Intent cards = nextStarted();
        assertEquals(VipCardList.class.getName(), cards.getComponent().getClassName());
        assertEquals("http://wy.community-property.example/,", cards.getStringExtra("wyHouseURLArray"));
    }
}

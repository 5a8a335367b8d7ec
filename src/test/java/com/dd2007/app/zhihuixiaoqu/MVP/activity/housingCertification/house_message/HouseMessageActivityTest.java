package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.house_message;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PropertyUrls;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** View property details, cancel a certification. */
public class HouseMessageActivityTest extends AppTestCase {

    private static final String HOUSE = "{\"state\":true,\"code\":\"4\",\"data\":{\"id\":\"h1\",\"houseId\":\"house1\","
            + "\"buildingId\":\"b1\",\"unintId\":\"u1\",\"propertyId\":\"r101\",\"houseName\":\"示例小区\","
            + "\"buildingName\":\"1栋\",\"unitName\":\"1单元\",\"propertyName\":\"101\",\"sign\":\"owner\"}}";

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MyHouseActivity house;

    private HouseMessageActivity openDetails() throws Exception {
        signIn();
        backend.answer(PropertyUrls.queryPropertyListUrl, HOUSE);
        backend.answer(PropertyUrls.getHouseInformationUrl, "{\"state\":true,\"data\":{\"jzmj\":89.5,"
                + "\"steward\":\"钱七\",\"stewardPhone\":\"13600000000\",\"waterMeterNO\":\"W001\"}}");
        house = start(MyHouseActivity.class, new Intent(app, MyHouseActivity.class));
        click(house, R.id.viewMore);
        Intent intent = nextStarted();
        assertEquals(HouseMessageActivity.class.getName(), intent.getComponent().getClassName());
        return start(HouseMessageActivity.class, intent);
    }

    private void answerDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(button).performClick();
        settle();
    }

    @Test
    public void detailsShowAndCancellingRemovesTheHouse() throws Exception {
        HouseMessageActivity details = openDetails();

        Map<String, String> asked = backend.requestsTo(PropertyUrls.getHouseInformationUrl).get(0).form;
        assertEquals("house1", asked.get("houseId"));
        assertEquals("r101", asked.get("propertyId"));
        assertEquals("1栋1单元101", text(details, R.id.houseName));
        assertEquals("89.5㎡", text(details, R.id.buildArea));
        assertEquals("钱七", text(details, R.id.housekeeperName));
        assertEquals("W001", text(details, R.id.waterMeterNumber));

        backend.answer(PropertyUrls.cancelNotarizeUrl, "{\"state\":true,\"msg\":\"取消成功\"}");
        backend.answer(PropertyUrls.queryPropertyListUrl, "{\"state\":true,\"code\":\"1\"}");
        click(details, R.id.cancelAuthentication);
        answerDialog(R.id.dialogConfirm);

        assertEquals("h1", backend.requestsTo(PropertyUrls.cancelNotarizeUrl).get(0).form.get("id"));
        assertEquals("取消成功", latestToast());
        assertTrue(details.isFinishing());
        assertNull(BaseApplication.getHomeDetailBean());
        assertNotNull(house.findViewById(R.id.authentication));
    }

    @Test
    public void aRefusedCancelKeepsTheHouse() throws Exception {
        HouseMessageActivity details = openDetails();
        backend.answer(PropertyUrls.cancelNotarizeUrl, "{\"state\":false,\"msg\":\"存在未缴费用,不能取消\"}");
        click(details, R.id.cancelAuthentication);
        answerDialog(R.id.dialogConfirm);

        assertEquals("存在未缴费用,不能取消", latestToast());
        assertFalse(details.isFinishing());
        assertEquals("house1", BaseApplication.getHomeDetailBean().getHouseId());
    }
}

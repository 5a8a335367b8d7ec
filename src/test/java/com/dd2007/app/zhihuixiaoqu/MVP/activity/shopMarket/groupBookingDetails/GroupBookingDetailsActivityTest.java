package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersActicvity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Group buy: start, join or buy alone. */
@Config(qualifiers = "h2000dp")
public class GroupBookingDetailsActivityTest extends AppTestCase {

    private static final String DETAILS = "{\"state\":true,\"data\":{\"itemId\":\"i9\",\"spuId\":\"spu9\","
            + "\"itemName\":\"橙子\",\"shopId\":\"s1\",\"shopName\":\"水果店\",\"source\":\"02\",\"price\":\"30\","
            + "\"oriPrice\":\"40\",\"activityPrice\":\"25\",\"singlePrice\":\"30\",\"monthSales\":\"8\","
            + "\"activityType\":4,\"groupNumber\":\"3\",\"distributionType\":\"1\",\"paths\":[{\"path\":\"\"}],"
            + "\"specList\":[\"规格\"],\"specSku\":[{\"skuInfo\":\"sku9\",\"spec\":[\"5斤\"],"
            + "\"attributes\":[{\"key\":\"规格\",\"value\":\"5斤\"}],\"price\":\"25\",\"activityPrice\":\"25\","
            + "\"singlePrice\":\"30\",\"stock\":\"有库存\"}]}}";
    private static final String GROUPS = "{\"data\":[{\"id\":\"g1\",\"originatorName\":\"李四\","
            + "\"badSeveralPeople\":2,\"endTime\":\"2099-01-01 00:00:00\"}]}";

    @Test
    public void startingAGroupOrdersAtTheGroupPrice() throws Exception {
        answerDetails();
        backend.answer(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl, "{\"data\":[{\"itemId\":\"i9\","
                + "\"itemName\":\"橙子\",\"price\":\"25\",\"singlePrice\":\"30\",\"groupNumber\":\"3\"}]}");
        locate();
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        ((RecyclerView) main.findViewById(R.id.activityModule)).getChildAt(2).performClick();
        GroupBookingActivity list = start(GroupBookingActivity.class, nextStarted());
        assertEquals("4", backend.requestsTo(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl).get(0).form.get("activityType"));
        ((RecyclerView) list.findViewById(R.id.group_booking_recyclerview)).getChildAt(0).performClick();
        GroupBookingDetailsActivity details = start(GroupBookingDetailsActivity.class, nextStarted());

        assertEquals("3人团", text(details, R.id.GroupBookingDetails_activityType));
        assertEquals("还差2人成团", text(details, R.id.GroupBookingDetails_iv_user_count));
        assertEquals("spu9", backend.requestsTo(ApiUrls.ShoppingUrls.queryAssembleInGroupUrl).get(0).form.get("marketItemSpuId"));
        click(details, R.id.GroupBookingDetails_startAlone);
        CosOrderInfoBean order = confirmInPopup();
        assertEquals("4", order.getActivityType());
        assertEquals("25", order.getItems().get(0).getItemPrice());
        assertEquals("sku9", order.getItems().get(0).getItemId());
    }

    @Test
    public void buyingAloneOrdersAtTheSinglePrice() throws Exception {
        answerDetails();
        GroupBookingDetailsActivity details = open();
        click(details, R.id.GroupBookingDetails_aloneBuy);
        CosOrderInfoBean order = confirmInPopup();
        assertEquals("0", order.getActivityType());
        assertEquals("30", order.getItems().get(0).getItemPrice());
    }

    @Test
    public void joiningChecksTheGroupIsOpenAndCarriesItsId() throws Exception {
        answerDetails();
        backend.answer(ApiUrls.ShoppingUrls.queryAssembleIsSuccessUrl, "{\"msg\":\"该团已结束\",\"data\":{\"state\":false}}");
        GroupBookingDetailsActivity details = open();
        click(details, R.id.GroupBookingDetails_attend);
        assertEquals("g1", backend.requestsTo(ApiUrls.ShoppingUrls.queryAssembleIsSuccessUrl).get(0).form.get("assembleId"));
        assertEquals("该团已结束", latestToast());
        assertNull(nextStarted());

        backend.answer(ApiUrls.ShoppingUrls.queryAssembleIsSuccessUrl, "{\"data\":{\"state\":true}}");
        click(details, R.id.GroupBookingDetails_attend);
        confirmInPopup();
        assertEquals("g1", joinedGroup);
    }

    @Test
    public void theOpenGroupsPopupJoinsTheChosenGroup() throws Exception {
        answerDetails();
        GroupBookingDetailsActivity details = open();
        click(details, R.id.GroupBookingDetails_checkAll);
        View groups = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView rows = (RecyclerView) groups.findViewById(R.id.inGroup_recyclerView);
        rows.getChildAt(0).findViewById(R.id.inGroup_item_attend).performClick();
        confirmInPopup();
        assertEquals("g1", joinedGroup);
    }

    private String joinedGroup;

    private void answerDetails() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.itemDetailUrl, DETAILS);
        backend.answer(ApiUrls.ShoppingUrls.queryAssembleInGroupUrl, GROUPS);
        backend.answer(ApiUrls.ShoppingUrls.validItemsUrl, "{\"state\":true}");
    }

    private GroupBookingDetailsActivity open() {
        locate();
        signIn();
        return start(GroupBookingDetailsActivity.class,
                new Intent(app, GroupBookingDetailsActivity.class).putExtra("itemId", "i9"));
    }

    /** The device knows its place: the location the app asks for at start answers with this fix. */
    private void locate() {
        BDLocation fix = new BDLocation();
        fix.setProvince("广东省");
        fix.setCity("深圳市");
        fix.setDistrict("南山区");
        LocationClient.setStandInLocation(fix);
    }

    /** Confirms the preselected spec in the popup and returns the order handed to confirm order. */
    @SuppressWarnings("unchecked")
    private CosOrderInfoBean confirmInPopup() {
        View confirm = Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm);
        assertTrue(confirm.isShown());
        confirm.performClick();
        settle();
        Intent next = nextStarted();
        assertEquals(ConfirmOrdersActicvity.class.getName(), next.getComponent().getClassName());
        joinedGroup = next.getStringExtra("JoinAssembleId");
        return ((List<CosOrderInfoBean>) next.getSerializableExtra("shopList")).get(0);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

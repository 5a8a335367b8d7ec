package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Follow up, pay or withdraw a monthly-card application. */
public class CheckTypeActivityTest extends AppTestCase {

    private static final String WY = "http://wy.community-property.example/";
    private static final String DETAIL = WY + "netPark/appManagement/queryCardById.dd";
    private static final String DELETE = WY + "netPark/appManagement/deleteCardById.dd";
    private static final String CARD = "{\"state\":true,\"time\":\"2030-01-01 20:00:00\",\"data\":{\"type\":1,"
            + "\"updateTime\":\"2030-01-01 09:59:30\",\"houseName\":\"示例小区\",\"yardName\":\"地下车库\",\"cardTypeName\":\"月卡\","
            + "\"takeTime\":\"2030-01-02\",\"loseTime\":\"2030-03-02\",\"totalamount\":\"301.0\",\"billId\":\"bill7\","
            + "\"houseId\":\"house1\",\"wyCompanyId\":\"wy1\",\"propertyId\":\"p1\",\"carList\":[{\"carNo\":\"粤B12345\",\"type\":0},"
            + "{\"carNo\":\"湘A54321\",\"type\":1}]}}";

    private CheckTypeActivity open(String state) {
        return start(CheckTypeActivity.class, new Intent(app, CheckTypeActivity.class)
                .putExtra("cardid", "c9").putExtra("wyUrl", WY).putExtra("type", state));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aCardWaitingForPaymentShowsTheTimeLeftAndIsPaid() throws Exception {
        signIn();
        backend.answer(DETAIL, CARD);
        backend.answer(ApiUrls.PayUrls.queryOtherPlatAccountUrl, "{\"state\":true,\"data\":[{\"id\":\"m1\",\"payCanalType\":\"2\",\"payType\":\"3\",\"userPayType\":7}]}");
        backend.answer(WY + "pay/mobilepay/mobilePay.do", "{\"state\":true,\"data\":{\"orderId\":\"o9\",\"appPayRequest\":{\"a\":\"b\"}}}");
        CheckTypeActivity screen = open("waitPayment");

        assertEquals("c9", backend.requestsTo(DETAIL).get(0).form.get("cardId"));
        assertEquals("待支付，剩余13小时59分钟", text(screen, R.id.tv_check_type_explain));
        assertEquals("粤B12345,湘A54321", text(screen, R.id.smart_car_checkType_CarNumber));
        assertEquals("月卡总价:  301.0元", text(screen, R.id.smart_car_checkType_priceTotal));

        click(screen, R.id.btn_pay);
        AppPayAndPayTypePortalActivity cashier = start(AppPayAndPayTypePortalActivity.class, nextStarted());
        Shadows.shadowOf(cashier).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("pay_way", "1"));
        settle();

        Map<String, String> paid = backend.requestsTo(WY + "pay/mobilepay/mobilePay.do").get(0).form;
        assertEquals("bill7", paid.get("billingreceivablesId"));
        assertEquals("301.0", paid.get("payMoney"));
        Intent result = nextStarted();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("pay_result", true));
    }

    @Test
    public void anApplicationUnderReviewIsWithdrawn() throws Exception {
        signIn();
        backend.answer(DETAIL, CARD);
        backend.answer(DELETE, "{\"state\":false}");
        CheckTypeActivity screen = open("checking");
        assertEquals("正在审核中，请耐心等待！", text(screen, R.id.tv_check_type_explain));

        click(screen, R.id.btn_cancel_check);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        settle();
        assertEquals("取消失败", latestToast());
        assertFalse(screen.isFinishing());

        backend.answer(DELETE, "{\"state\":true}");
        click(screen, R.id.btn_cancel_check);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        settle();
        assertEquals("c9", backend.requestsTo(DELETE).get(1).form.get("cardId"));
        assertEquals("取消成功", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCardWithNoCarsShowsItsDetail() throws Exception {
        signIn();
        backend.answer(DETAIL, CARD.replace("[{\"carNo\":\"粤B12345\",\"type\":0},{\"carNo\":\"湘A54321\",\"type\":1}]", "[]"));
        CheckTypeActivity screen = open("checking");

        assertEquals("", text(screen, R.id.smart_car_checkType_CarNumber));
        assertEquals("月卡总价:  301.0元", text(screen, R.id.smart_car_checkType_priceTotal));
    }

    @Test
    public void aPaidCardOrAMissingAddressClosesTheScreen() throws Exception {
        signIn();
        backend.answer(DETAIL, CARD.replace("\"type\":1,", "\"type\":0,"));
        assertTrue(open("waitPayment").isFinishing());
        assertEquals("该订单已支付", latestToast());

        CheckTypeActivity noAddress = start(CheckTypeActivity.class, new Intent(app, CheckTypeActivity.class)
                .putExtra("cardid", "c9").putExtra("type", "waitPayment"));
        assertTrue(noAddress.isFinishing());
        assertEquals("物业地址为null", latestToast());
        assertEquals(1, backend.requestsTo(DETAIL).size());
    }
}

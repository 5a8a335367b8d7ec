package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.consumerCode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_type_new.OrderTypeNewActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Show the consumer code of a service order. */
public class ConsumerCodeActivityTest extends AppTestCase {

    @Test
    public void theCodeShowsAsTextAndAsAScannableQrCode() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, "{\"state\":true,\"pageNum\":1,\"pageCount\":1,"
                + "\"data\":[{\"recordId\":\"r1\",\"orderState\":2,\"shopList\":[{\"shopName\":\"洗车店\","
                + "\"orderNo\":\"o7\",\"source\":\"02\",\"whetherToOrder\":2,\"consumerCode\":\"8866\","
                + "\"items\":[{\"itemId\":\"i1\",\"itemNum\":1,\"itemInfo\":\"洗车\"}]}]}]}");
        signIn();
        OrderTypeNewActivity orders = start(OrderTypeNewActivity.class,
                new Intent(app, OrderTypeNewActivity.class).putExtra("show_num", 3));
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vp_order_type);
        RecyclerView list = (RecyclerView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(3).getView().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.tv_xiaofeima).performClick();
        ConsumerCodeActivity code = start(ConsumerCodeActivity.class, nextStarted());

        assertEquals("消费码：8866", ((TextView) code.findViewById(R.id.tv_consumer_code)).getText().toString());
        ImageView qr = (ImageView) code.findViewById(R.id.iv_consumer_code);
        for (int i = 0; i < 100 && qr.getDrawable() == null; i++) {
            Thread.sleep(50);
            settle();
        }
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(scanned, scanned.contains("\"dsdconsumerCode\":\"8866\""));
        assertTrue(scanned, scanned.contains("\"dshorderNo\":\"o7\""));
    }
}

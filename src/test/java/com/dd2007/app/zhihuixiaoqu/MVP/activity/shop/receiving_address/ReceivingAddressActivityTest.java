package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address.EditAddressActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area.SelectReceivingAreaActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M10: manage delivery addresses. */
public class ReceivingAddressActivityTest extends AppTestCase {

    private static final String ADDRESSES = "{\"state\":true,\"data\":[{\"id\":\"a1\",\"name\":\"张三\",\"mobile\":\"13800000000\","
            + "\"areaId\":\"320105\",\"areaName\":\"江苏省南京市建邺区\",\"detialAddress\":\"江苏省南京市建邺区 1号\","
            + "\"defaultAddress\":1,\"addressTag\":0}]}";

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private void tapRow(Activity activity, int row) {
        layout(activity);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(row).performClick();
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addAnAddressWithARegionAndTheListReloads() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.getUserAddressUrl, ADDRESSES);
        backend.answer(ApiUrls.ShoppingUrls.insertUserAddressUrl, "{\"state\":true,\"msg\":\"添加成功\"}");
        signIn();
        ReceivingAddressActivity list = start(ReceivingAddressActivity.class,
                new Intent(app, ReceivingAddressActivity.class).putExtra("isUser", "isUser"));
        layout(list);
        assertEquals("张三", text(list, R.id.tv_name));
        click(list, R.id.addNewAddress);

        EditAddressActivity edit = start(EditAddressActivity.class, nextStarted());
        type(edit, R.id.edt_name, "李四");
        type(edit, R.id.edt_mobile, "13900000000");
        type(edit, R.id.edt_detailsAddress, "2号楼");
        backend.answer(ApiUrls.ShoppingUrls.getAreaDataUrl,
                "{\"state\":true,\"data\":[{\"id\":\"32\",\"areaId\":\"32\",\"areaName\":\"江苏省\",\"fullName\":\"江苏省\"}]}");
        click(edit, R.id.areaLayout);
        Intent pick = nextStarted();
        SelectReceivingAreaActivity area = start(SelectReceivingAreaActivity.class, pick);
        backend.answer(ApiUrls.ShoppingUrls.getAreaDataUrl, "{\"state\":true,\"data\":[{\"id\":\"3201\",\"areaId\":\"3201\","
                + "\"areaName\":\"南京市\",\"fullName\":\"江苏省南京市\"}]}");
        tapRow(area, 0);
        backend.answer(ApiUrls.ShoppingUrls.getAreaDataUrl, "{\"state\":true,\"data\":[]}");
        tapRow(area, 0);
        assertTrue(area.isFinishing());
        ShadowActivity picked = Shadows.shadowOf(area);
        Shadows.shadowOf(edit).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("江苏省南京市", text(edit, R.id.tv_areaName));

        click(edit, R.id.btn_save);
        Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.insertUserAddressUrl).get(0).form;
        assertEquals("李四", form.get("name"));
        assertEquals("13900000000", form.get("mobile"));
        assertEquals("3201", form.get("areaId"));
        assertEquals("江苏省南京市", form.get("areaName"));
        assertEquals("2号楼", form.get("detialAddress"));
        assertEquals("添加成功", latestToast());
        assertTrue(edit.isFinishing());
        assertEquals(2, backend.requestsTo(ApiUrls.ShoppingUrls.getUserAddressUrl).size());
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersActicvity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address.EditAddressActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area.SelectReceivingAreaActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Manage delivery addresses. */
public class ReceivingAddressActivityTest extends AppTestCase {

    private static final String ADDRESSES = "{\"state\":true,\"data\":[{\"id\":\"a1\",\"name\":\"张三\",\"mobile\":\"13800000000\","
            + "\"areaId\":\"320105\",\"areaName\":\"江苏省南京市建邺区\",\"detialAddress\":\"江苏省南京市建邺区 1号\","
            + "\"defaultAddress\":1,\"addressTag\":0}]}";

    /** Address lists that listen for refresh events: they must not outlive their test. */
    private final List<Object> listening = new ArrayList<>();

    @After
    public void stopListening() {
        for (Object subscriber : listening) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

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
        listening.add(list);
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

    /** An address added here is saved without the region in front of its detail. */
    @Test
    public void editingAnAddressWhoseDetailLacksTheRegionShowsTheWholeDetail() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.getUserAddressUrl, ADDRESSES.replace("江苏省南京市建邺区 1号", "2号楼"));
        EditAddressActivity edit = editTheFirstAddress();
        assertEquals("2号楼", text(edit, R.id.edt_detailsAddress));
        assertEquals("江苏省南京市建邺区", text(edit, R.id.tv_areaName));
    }

    /** Opens the user's own address list and taps edit on its first address. */
    private EditAddressActivity editTheFirstAddress() throws Exception {
        signIn();
        ReceivingAddressActivity list = start(ReceivingAddressActivity.class,
                new Intent(app, ReceivingAddressActivity.class).putExtra("isUser", "isUser"));
        listening.add(list);
        layout(list);
        click(list, R.id.edit);
        return start(EditAddressActivity.class, nextStarted());
    }

    /** Select mode: confirm order's address row opens the list, and the tapped address settles the order again. */
    @Test
    public void aChosenAddressGoesBackToConfirmOrder() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.getUserAddressUrl, ADDRESSES.replace("}]}", "},{\"id\":\"a2\",\"name\":\"王五\","
                + "\"mobile\":\"13700000000\",\"detialAddress\":\"公司\",\"defaultAddress\":2,\"addressTag\":1}]}"));
        backend.answer(ApiUrls.ShoppingUrls.countOrderAmountUrl, "{\"data\":{\"recordPayPrice\":\"1.00\",\"shopList\":"
                + "[{\"shopId\":\"s1\",\"items\":[{\"itemId\":\"k1\",\"itemNum\":1,\"itemPrice\":\"1.00\"}]}]}}");
        signIn();
        ArrayList<CosOrderInfoBean> shops = new Gson().fromJson("[{\"shopId\":\"s1\",\"source\":\"01\",\"items\":[{"
                + "\"itemId\":\"k1\",\"itemNum\":1,\"itemPrice\":\"1.00\"}]}]", new TypeToken<ArrayList<CosOrderInfoBean>>() { }.getType());
        ConfirmOrdersActicvity confirm = start(ConfirmOrdersActicvity.class,
                new Intent(app, ConfirmOrdersActicvity.class).putExtra("shopList", (Serializable) shops));
        assertEquals("张三", text(confirm, R.id.tv_receiveName));
        click(confirm, R.id.ll_receiveAddress);

        Intent pick = nextStarted();
        ReceivingAddressActivity list = start(ReceivingAddressActivity.class, pick);
        listening.add(list);
        tapRow(list, 1);
        assertTrue(list.isFinishing());
        ShadowActivity chosen = Shadows.shadowOf(list);
        Shadows.shadowOf(confirm).receiveResult(pick, chosen.getResultCode(), chosen.getResultIntent());
        settle();
        assertEquals("王五", text(confirm, R.id.tv_receiveName));
        List<BackendStandIn.Recorded> settled = backend.requestsTo(ApiUrls.ShoppingUrls.countOrderAmountUrl);
        assertEquals("a2", settled.get(settled.size() - 1).form.get("userAreaId"));
    }

    @Test
    public void savingAsksForWhatIsMissing() throws Exception {
        signIn();
        EditAddressActivity edit = start(EditAddressActivity.class, new Intent(app, EditAddressActivity.class).putExtra("label", "add"));
        click(edit, R.id.btn_save);
        assertEquals("请输入收货人", latestToast());
        type(edit, R.id.edt_name, "李四");
        type(edit, R.id.edt_mobile, "1390000");
        click(edit, R.id.btn_save);
        assertEquals("请输入正确的手机号", latestToast());
        type(edit, R.id.edt_mobile, "13900000000");
        click(edit, R.id.btn_save);
        assertEquals("请选择所在地区", latestToast());
        assertTrue(backend.requestsTo(ApiUrls.ShoppingUrls.insertUserAddressUrl).isEmpty());
    }

    @Test
    public void editingKeepsTheIdAndRegionAndDeletingAsksFirst() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.getUserAddressUrl, ADDRESSES);
        backend.answer(ApiUrls.ShoppingUrls.updateUserAddressUrl, "{\"state\":true,\"msg\":\"修改成功\"}");
        backend.answer(ApiUrls.ShoppingUrls.deleteUserAddressUrl, "{\"state\":true,\"msg\":\"删除成功\"}");
        EditAddressActivity edit = editTheFirstAddress();
        assertEquals("1号", text(edit, R.id.edt_detailsAddress));
        type(edit, R.id.edt_name, "张三丰");
        click(edit, R.id.btn_save);

        Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.updateUserAddressUrl).get(0).form;
        assertEquals("a1", form.get("id"));
        assertEquals("张三丰", form.get("name"));
        assertEquals("320105", form.get("areaId"));
        assertEquals("1", form.get("defaultAddress"));
        assertEquals("0", form.get("addressTag"));

        edit = start(EditAddressActivity.class, new Intent(app, EditAddressActivity.class).putExtra("label", "edit")
                .putExtra("dataBean", (Serializable) new Gson().fromJson(ADDRESSES, UserAddressResponse.class).getData().get(0)));
        click(edit, R.id.deleteAddress);
        assertTrue(backend.requestsTo(ApiUrls.ShoppingUrls.deleteUserAddressUrl).isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogDelete).performClick();
        settle();
        assertEquals("a1", backend.requestsTo(ApiUrls.ShoppingUrls.deleteUserAddressUrl).get(0).form.get("ids"));
        assertEquals("删除成功", latestToast());
    }
}

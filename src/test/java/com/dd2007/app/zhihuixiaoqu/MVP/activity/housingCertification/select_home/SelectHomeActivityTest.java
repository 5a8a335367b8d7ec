package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result.AuthenticationResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_tenant.SelectTenantActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PropertyUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ProjectBean;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Certifying a room, the room and tenant steps: a tenant member picks the tenant they belong to. */
public class SelectHomeActivityTest extends AppTestCase {

    private static String list(String... names) {
        StringBuilder b = new StringBuilder("{\"state\":true,\"data\":[");
        for (int i = 0; i < names.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"id\":\"").append(names[i]).append("\",\"name\":\"")
                    .append(names[i]).append("\"}");
        }
        return b.append("]}").toString();
    }

    private void clickRow(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Opened as SelectProject opens it: the form's extras (no photos) and the chosen project. */
    private SelectHomeActivity openRooms() throws Exception {
        signIn();
        backend.answer(PropertyUrls.getBuildingListUrl, list("b1", "b2"));
        backend.answer(PropertyUrls.getUnitListUrl, list("u1"));
        backend.answer(PropertyUrls.getFloorListUrl, list("f1"));
        backend.answer(PropertyUrls.getRoomListUrl, list("r101"));
        ProjectBean.DataBean project = new Gson().fromJson("{\"houseId\":\"p9\",\"houseName\":\"示例小区\"}",
                ProjectBean.DataBean.class);
        Intent intent = new Intent(app, SelectHomeActivity.class).putExtra("name", "王五")
                .putExtra("mobile", PHONE).putExtra("sign", "tenantMember")
                .putStringArrayListExtra("images", new ArrayList<String>()).putExtra("project", project);
        return start(SelectHomeActivity.class, intent);
    }

    private void pickRoom(SelectHomeActivity home) {
        clickRow(home, R.id.homeBuilding, 0);
        clickRow(home, R.id.homeUnit, 0);
        clickRow(home, R.id.homeFloor, 0);
        clickRow(home, R.id.homeNumber, 0);
    }

    @Test
    public void aTenantMemberPicksTheirTenant() throws Exception {
        SelectHomeActivity home = openRooms();
        backend.answer(PropertyUrls.confirmRoomTwoUrl, "{\"state\":true,\"extend\":\"http://wy.example/\",\"data\":"
                + "[{\"id\":\"t1\",\"name\":\"赵六\",\"mobile\":\"13700000000\"}]}");
        backend.answer(PropertyUrls.confirmRoomThreeUrl, "{\"state\":true}");
        pickRoom(home);
        click(home, R.id.next);

        Intent intent = nextStarted();
        assertEquals(SelectTenantActivity.class.getName(), intent.getComponent().getClassName());
        SelectTenantActivity tenants = start(SelectTenantActivity.class, intent);
        click(tenants, R.id.confirm);
        assertEquals("请选择租户", latestToast());
        assertTrue(backend.requestsTo(PropertyUrls.confirmRoomThreeUrl).isEmpty());
        clickRow(tenants, R.id.tenantList, 0);
        click(tenants, R.id.confirm);

        Map<String, String> three = backend.requestsTo(PropertyUrls.confirmRoomThreeUrl).get(0).form;
        assertEquals("t1", three.get("tenantId"));
        assertEquals("tenantMember", three.get("peopleSign"));
        assertEquals("r101", three.get("propertyId"));
        assertEquals("http://wy.example/", three.get("wyUrl"));
        assertNull(three.get("ptAttachmentIds"));
        assertTrue(tenants.isFinishing());
        assertEquals(AuthenticationResultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRefusedRoomKeepsNextDisabled() throws Exception {
        SelectHomeActivity home = openRooms();
        backend.answer(PropertyUrls.confirmRoomTwoUrl, "{\"state\":false,\"msg\":\"该房间已被认证\"}");
        pickRoom(home);

        assertEquals("该房间已被认证", latestToast());
        assertFalse(home.findViewById(R.id.next).isClickable());
    }

    @Test
    public void aRefusedCertificationShowsWhyAndKeepsThePicker() throws Exception {
        SelectHomeActivity home = openRooms();
        backend.answer(PropertyUrls.confirmRoomTwoUrl, "{\"state\":true,\"data\":[]}");
        backend.answer(PropertyUrls.confirmRoomThreeUrl, "{\"state\":false,\"msg\":\"房屋已认证\"}");
        pickRoom(home);
        click(home, R.id.next);

        assertEquals(1, backend.requestsTo(PropertyUrls.confirmRoomThreeUrl).size());
        assertEquals("房屋已认证", latestToast());
        assertNull(nextStarted());
        assertFalse(home.isFinishing());
    }

    @Test
    public void choosingAnotherBuildingClearsTheRoomsBelow() throws Exception {
        SelectHomeActivity home = openRooms();
        backend.answer(PropertyUrls.confirmRoomTwoUrl, "{\"state\":true,\"data\":[]}");
        pickRoom(home);
        assertTrue(home.findViewById(R.id.next).isClickable());

        clickRow(home, R.id.homeBuilding, 1);

        assertEquals("b2", backend.requestsTo(PropertyUrls.getUnitListUrl).get(1).form.get("buildingId"));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.homeNumber)).getAdapter().getItemCount());
        assertFalse(home.findViewById(R.id.next).isClickable());
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.member_message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PropertyUrls;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Manage a member (view, change the relation, remove). */
public class MemberMessageActivityTest extends AppTestCase {

    private static final String HOUSE = "{\"state\":true,\"code\":\"4\",\"data\":{\"id\":\"h1\",\"houseId\":\"house1\","
            + "\"houseName\":\"示例小区\",\"sign\":\"owner\",\"ownerMember\":[{\"id\":\"m1\",\"name\":\"李四\","
            + "\"mobile\":\"13900000000\",\"sign\":\"ownerMember\",\"memberType\":\"11\",\"houseName\":\"示例小区\","
            + "\"buildingName\":\"1栋\",\"unitName\":\"1单元\",\"propertyName\":\"101\"}]}}";

    private MyHouseActivity house;

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** My house lists the member; tapping the row opens their details. */
    private MemberMessageActivity openMember() throws Exception {
        signIn();
        backend.answer(PropertyUrls.queryPropertyListUrl, HOUSE);
        house = start(MyHouseActivity.class, new Intent(app, MyHouseActivity.class));
        View group = laidOut((RecyclerView) house.findViewById(R.id.m_recycler_view))
                .findViewHolderForAdapterPosition(0).itemView;
        laidOut((RecyclerView) group.findViewById(R.id.memberList)).findViewHolderForAdapterPosition(0)
                .itemView.performClick();
        Intent intent = nextStarted();
        assertEquals(MemberMessageActivity.class.getName(), intent.getComponent().getClassName());
        return start(MemberMessageActivity.class, intent);
    }

    private void pickRelation(MemberMessageActivity screen, int index) {
        click(screen, R.id.layout_relationship);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class, null)).setValue(index);
        find(picker, TextView.class, "确定").performClick();
        settle();
    }

    @Test
    public void anOwnerChangesAMembersRelationAndRemovesThem() throws Exception {
        MemberMessageActivity member = openMember();
        assertEquals("李四", text(member, R.id.name));
        assertEquals("夫妻", text(member, R.id.relationship));
        assertEquals("示例小区1栋1单元101", text(member, R.id.house));

        backend.answer(PropertyUrls.updateRelationUrl, "{\"state\":true,\"msg\":\"修改成功\"}");
        pickRelation(member, 2);
        Map<String, String> update = backend.requestsTo(PropertyUrls.updateRelationUrl).get(0).form;
        assertEquals("m1", update.get("id"));
        assertEquals("13", update.get("memberType"));
        assertEquals("修改成功", latestToast());
        assertEquals("父母", text(member, R.id.relationship));

        backend.answer(PropertyUrls.deleteMemberUrl, "{\"state\":true,\"msg\":\"删除成功\"}");
        backend.answer(PropertyUrls.queryPropertyListUrl, HOUSE.replace(",\"ownerMember\"", ",\"x\""));
        click(member, R.id.deleteMember);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialogConfirm).performClick();
        settle();

        assertEquals("m1", backend.requestsTo(PropertyUrls.deleteMemberUrl).get(0).form.get("id"));
        assertEquals("删除成功", latestToast());
        assertTrue(member.isFinishing());
        assertEquals(0, ((RecyclerView) house.findViewById(R.id.m_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theCurrentRelationAndARefusalChangeNothing() throws Exception {
        MemberMessageActivity member = openMember();
        pickRelation(member, 0);
        assertTrue(backend.requestsTo(PropertyUrls.updateRelationUrl).isEmpty());

        backend.answer(PropertyUrls.updateRelationUrl, "{\"state\":false,\"msg\":\"无权修改\"}");
        pickRelation(member, 4);
        assertEquals("无权修改", latestToast());
        assertEquals("夫妻", text(member, R.id.relationship));
    }
}

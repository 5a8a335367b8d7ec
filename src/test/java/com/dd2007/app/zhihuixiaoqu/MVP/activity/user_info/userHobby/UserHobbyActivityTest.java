package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pick my interest tags (UserInfo → Hobbies). */
public class UserHobbyActivityTest extends AppTestCase {

    private static final String TAGS = "{\"state\":true,\"data\":[{\"id\":\"3\",\"hobbyName\":\"跑步\"},"
            + "{\"id\":\"5\",\"hobbyName\":\"读书\",\"have\":true},{\"id\":\"7\",\"hobbyName\":\"摄影\"}]}";

    private UserHobbyActivity open(String tags) throws Exception {
        backend.answer(UserUrls.queryHobbyListUrl, tags);
        return start(UserHobbyActivity.class, new Intent(app, UserHobbyActivity.class));
    }

    private static RecyclerView grid(UserHobbyActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private void tapTag(UserHobbyActivity screen, int position) {
        grid(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static String tagText(UserHobbyActivity screen, int position) {
        return ((TextView) grid(screen).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_hobby)).getText().toString();
    }

    private void createTag(UserHobbyActivity screen, String name) {
        tapTag(screen, grid(screen).getAdapter().getItemCount() - 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_username)).setText(name);
        dialog.findViewById(R.id.tv_alter).performClick();
        settle();
    }

    @Test
    public void pickedAndCustomTagsAreSavedAndCountedOnTheProfile() throws Exception {
        backend.answer(UserUrls.queryUserInfoUrl, "{\"state\":true,\"data\":{\"id\":\"p1\",\"name\":\"张三\",\"sex\":1}}");
        backend.answer(UserUrls.queryUserPrivateHobbyUrl, "{\"state\":true,\"data\":[{\"id\":\"5\"}]}");
        backend.answer(UserUrls.queryHobbyListUrl, TAGS);
        backend.answer(UserUrls.addHobbyUrl, "{\"state\":true,\"data\":{\"id\":\"9\",\"hobbyName\":\"钓鱼\"}}");
        backend.answer(UserUrls.addUserHobbyUrl, "{\"state\":true}");
        signIn();
        UserInfoActivity profile = start(UserInfoActivity.class, new Intent(app, UserInfoActivity.class));
        assertEquals("已选择1个标签", ((TextView) profile.findViewById(R.id.tv_userPrivateHobby)).getText().toString());
        click(profile, R.id.ll_hobby);
        UserHobbyActivity screen = start(UserHobbyActivity.class, nextStarted());
        assertEquals("自定义", tagText(screen, 3));

        tapTag(screen, 0);
        tapTag(screen, 1);
        createTag(screen, "钓鱼");
        assertEquals("钓鱼", tagText(screen, 3));
        backend.answer(UserUrls.queryUserPrivateHobbyUrl, "{\"state\":true,\"data\":[{\"id\":\"3\"},{\"id\":\"9\"}]}");
        click(screen, R.id.btnRight);

        assertEquals("钓鱼", backend.requestsTo(UserUrls.addHobbyUrl).get(0).form.get("hobbyName"));
        assertEquals("3,9", backend.requestsTo(UserUrls.addUserHobbyUrl).get(0).form.get("hobbyIds"));
        assertEquals("添加成功", latestToast());
        assertTrue(screen.isFinishing());
        assertEquals("已选择2个标签", ((TextView) profile.findViewById(R.id.tv_userPrivateHobby)).getText().toString());
    }

    @Test
    public void noTagOrAnEmptyNameIsRefusedBeforeAnyRequest() throws Exception {
        UserHobbyActivity screen = open(TAGS);
        tapTag(screen, 1);

        click(screen, R.id.btnRight);
        assertEquals("请选择标签", latestToast());
        createTag(screen, " ");
        assertEquals("标签名不能为空", latestToast());

        assertEquals(1, backend.requests().size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusedListOrSaveShowsTheReasonAndStays() throws Exception {
        UserHobbyActivity screen = open("{\"state\":false,\"msg\":\"标签加载失败\"}");
        assertEquals("标签加载失败", latestToast());
        assertEquals(1, grid(screen).getAdapter().getItemCount());
        backend.answer(UserUrls.addHobbyUrl, "{\"state\":true,\"data\":{\"id\":\"9\",\"hobbyName\":\"钓鱼\"}}");
        backend.answer(UserUrls.addUserHobbyUrl, "{\"state\":false,\"msg\":\"保存失败\"}");
        createTag(screen, "钓鱼");

        click(screen, R.id.btnRight);

        assertEquals("9", backend.requestsTo(UserUrls.addUserHobbyUrl).get(0).form.get("hobbyIds"));
        assertEquals("保存失败", latestToast());
        assertFalse(screen.isFinishing());
    }
}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Edit my profile, log out (Me → UserInfo). */
public class UserInfoActivityTest extends AppTestCase {

    private MainActivity main;

    private static String profile(String name, int sex) {
        return "{\"state\":true,\"data\":{\"id\":\"p1\",\"account\":\"" + PHONE + "\",\"name\":\"" + name
                + "\",\"sex\":" + sex + ",\"headImgUrl\":\"h.jpg\"}}";
    }

    /** Signed in, on the Me tab, tapping the profile header. */
    private UserInfoActivity openFromMeTab() throws Exception {
        backend.answer(UserUrls.queryUserInfoUrl, profile("张三", 1));
        backend.answer(UserUrls.queryUserPrivateHobbyUrl, "{\"state\":true,\"data\":[{\"id\":\"1\"},{\"id\":\"2\"}]}");
        signIn();
        main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("state", "login"));
        click(main, R.id.rb_user);
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("user");
        me.getView().findViewById(R.id.ll_user_info).performClick();
        return start(UserInfoActivity.class, nextStarted());
    }

    private UserInfoActivity open() throws Exception {
        backend.answer(UserUrls.queryUserInfoUrl, profile("张三", 1));
        signIn();
        return start(UserInfoActivity.class, new Intent(app, UserInfoActivity.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nicknameIsChangedShownAndCached() throws Exception {
        UserInfoActivity screen = openFromMeTab();
        assertEquals("张三", text(screen, R.id.tv_username));
        assertEquals("男", text(screen, R.id.tv_sex));
        assertEquals(PHONE, text(screen, R.id.tv_phone_number));
        assertEquals("已选择2个标签", text(screen, R.id.tv_userPrivateHobby));
        backend.answer(UserUrls.updatePersonInfoUrl, "{\"state\":true}");
        backend.answer(UserUrls.queryUserInfoUrl, profile("李四", 1));

        click(screen, R.id.ll_username);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_username)).setText("李四");
        clickIn(dialog, R.id.tv_alter);

        assertEquals("李四", backend.requestsTo(UserUrls.updatePersonInfoUrl).get(0).form.get("name"));
        assertEquals("修改成功", latestToast());
        assertEquals("李四", text(screen, R.id.tv_username));
        assertEquals("李四", BaseApplication.getUser().getUserName());
        assertEquals("李四", DbHelper.getUser().getUserName());
    }

    @Test
    public void sexAndBirthdayAreSentFromTheirPickers() throws Exception {
        UserInfoActivity screen = open();
        backend.answer(UserUrls.updatePersonInfoUrl, "{\"state\":true}");
        backend.answer(UserUrls.updateBirthdateUrl, "{\"state\":true}");

        click(screen, R.id.ll_sex);
        clickIn(ShadowDialog.getLatestDialog(), R.id.iv_select_woman);
        click(screen, R.id.ll_select_date);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        settle();

        assertEquals("0", backend.requestsTo(UserUrls.updatePersonInfoUrl).get(0).form.get("sex"));
        assertEquals("1990-06-16", backend.requestsTo(UserUrls.updateBirthdateUrl).get(0).form.get("birthdate"));
        assertEquals("1990-06-16", text(screen, R.id.tv_birthdate));
    }

    @Test
    public void galleryPhotoIsUploadedAsTheAvatar() throws Exception {
        UserInfoActivity screen = open();
        backend.answer(UserUrls.uploadPersonPhotoUrl, "{\"state\":true}");
        File photo = folder.newFile("head.jpg");

        click(screen, R.id.ll_head);
        PopupWindow sheet = Shadows.shadowOf(app).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.openAlbum).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Shadows.shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        settle();

        assertEquals("file:head.jpg", backend.requestsTo(UserUrls.uploadPersonPhotoUrl).get(0).form.get("mFile"));
        assertEquals("头像修改成功", latestToast());
    }

    @Test
    public void refusedEditSaysSoAndKeepsTheName() throws Exception {
        UserInfoActivity screen = open();
        backend.answer(UserUrls.updatePersonInfoUrl, "{\"state\":false}");

        click(screen, R.id.ll_username);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_username)).setText("  ");
        clickIn(dialog, R.id.tv_alter);
        assertEquals("用户名不能为空", latestToast());
        assertTrue(backend.requestsTo(UserUrls.updatePersonInfoUrl).isEmpty());
        ((TextView) dialog.findViewById(R.id.edt_username)).setText("李四");
        clickIn(dialog, R.id.tv_alter);

        assertEquals("修改失败", latestToast());
        assertEquals("张三", text(screen, R.id.tv_username));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        UserInfoActivity screen = openFromMeTab();
        backend.answer(UserUrls.logOutUrl, "{\"state\":true}");

        click(screen, R.id.ll_quit);
        clickIn(ShadowDialog.getLatestDialog(), R.id.dialogConfirm);

        assertEquals("POST", backend.requestsTo(UserUrls.logOutUrl).get(0).method);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", SpHelper.getPhonePassword());
        assertNull(DbHelper.getUser());
    }

    @Test
    public void unauthorisedAnswerForcesLogout() throws Exception {
        backend.status(UserUrls.queryUserInfoUrl, 401);
        backend.answer(UserUrls.queryUserPrivateHobbyUrl, "{\"state\":true,\"data\":[]}");
        signIn();

        start(UserInfoActivity.class, new Intent(app, UserInfoActivity.class));

        assertEquals("您的账号在别处登录，请重新登录", latestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", SpHelper.getPhonePassword());
        assertNull(DbHelper.getUser());
    }
}

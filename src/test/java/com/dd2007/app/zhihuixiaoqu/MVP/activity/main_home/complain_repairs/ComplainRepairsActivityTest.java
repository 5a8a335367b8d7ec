package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.complain_repairs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** File a complaint; report a repair (Home → 投诉举报 / 报事报修). */
public class ComplainRepairsActivityTest extends AppTestCase {

    /**
     * Signs in with a house of the native ("2017") kind. The property URLs (ApiUrls.WyUrls) take the
     * house's company address when first read, so tests read them only after this.
     */
    private void signInWithHouse() {
        signIn(LOGIN.replace("\"auditState\":1", "\"auditState\":1,\"biaoshi\":\"2017\",\"buildingName\":\"1号楼\","
                + "\"unitName\":\"1单元\",\"wyHouseId\":\"wyh1\""));
    }

    private Intent tapHomeGrid(String title) {
        MainActivity main = start(MainActivity.class, nextStarted());
        while (nextStarted() != null) {
            // the main screen's own permission requests
        }
        RecyclerView grid = main.findViewById(R.id.type_recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.tv_type)).getText().toString())) {
                item.performClick();
                settle();
                return nextStarted();
            }
        }
        throw new AssertionError("no grid item " + title);
    }

    private ComplainRepairsActivity open(String title) {
        Intent next = tapHomeGrid(title);
        assertEquals(ComplainRepairsActivity.class.getName(), next.getComponent().getClassName());
        return start(ComplainRepairsActivity.class, next);
    }

    /** Taps the grid's add cell and hands the gallery's pick back as the picker would. */
    private void pickPhotos(ComplainRepairsActivity screen, String... names) throws Exception {
        RecyclerView photos = screen.findViewById(R.id.recycler);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_photo).performClick();
        Intent gallery = nextStarted();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = folder.newFile(name);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            media.setPictureType("image/jpeg");
            picked.add(media);
        }
        Shadows.shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        settle();
    }

    @Test
    public void complaintWithPhotosIsSentThenEachPhotoUploaded() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.saveMultipleYjkUrl, "kf42");
        backend.answer(ApiUrls.WyUrls.checkImgUpdateUrl, "[[\"yes\"]]");
        ComplainRepairsActivity screen = open("投诉举报");
        assertEquals(PHONE, ((TextView) screen.findViewById(R.id.edt_phone)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_time).getVisibility());

        type(screen, R.id.edt_content, "楼道噪音");
        pickPhotos(screen, "a.jpg", "b.jpg");
        click(screen, R.id.btn_submit);

        Map<String, String> form = backend.requestsTo(ApiUrls.WyUrls.saveMultipleYjkUrl).get(0).form;
        assertEquals("投诉", form.get("fuwuType"));
        assertEquals("楼道噪音", form.get("Content"));
        assertEquals(PHONE, form.get("yuyuePhone"));
        assertEquals("p1", form.get("PropertyId"));
        assertEquals("1011号楼1单元示例小区", form.get("PropertyName"));
        List<BackendStandIn.Recorded> uploads = backend.requestsTo(ApiUrls.WyUrls.checkImgUpdateUrl);
        assertEquals(2, uploads.size());
        assertEquals("kf42", uploads.get(1).form.get("kefuId"));
        assertEquals("投诉", uploads.get(1).form.get("fuwuType"));
        assertTrue(uploads.get(1).form.get("mFile").endsWith("b.jpg"));
        assertEquals("上传成功", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void repairWithPickedTimeIsSubmitted() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.saveMultipleYjkUrl, "kf43");
        ComplainRepairsActivity screen = open("报事报修");

        type(screen, R.id.edt_content, "水管漏水");
        click(screen, R.id.tv_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        int[] picked = {2030, 5, 15, 9, 30};
        for (int i = 0; i < picked.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(picked[i]);
            Shadows.shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, picked[i]);
        }
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("2030-06-15 09:30", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        click(screen, R.id.btn_submit);

        Map<String, String> form = backend.requestsTo(ApiUrls.WyUrls.saveMultipleYjkUrl).get(0).form;
        assertEquals("报修", form.get("fuwuType"));
        assertEquals("水管漏水", form.get("Content"));
        assertEquals("2030-06-15 09:30", form.get("yuyueDate"));
        assertTrue(backend.requestsTo(ApiUrls.WyUrls.checkImgUpdateUrl).isEmpty());
        assertEquals("提交成功", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void missingTextOrPhoneIsRefusedBeforeAnyRequest() {
        signInWithHouse();
        ComplainRepairsActivity screen = open("投诉举报");

        type(screen, R.id.edt_content, "  ");
        click(screen, R.id.btn_submit);
        assertEquals("请填写您的问题", latestToast());
        type(screen, R.id.edt_content, "噪音");
        type(screen, R.id.edt_phone, "");
        click(screen, R.id.btn_submit);
        assertEquals("请填写您的手机号码", latestToast());
        assertTrue(backend.requestsTo(ApiUrls.WyUrls.saveMultipleYjkUrl).isEmpty());
    }

    @Test
    public void serverRefusalsKeepThePageOpen() throws Exception {
        signInWithHouse();
        ComplainRepairsActivity screen = open("报事报修");
        type(screen, R.id.edt_content, "水管漏水");

        backend.answer(ApiUrls.WyUrls.saveMultipleYjkUrl, "error");
        click(screen, R.id.btn_submit);
        assertEquals("抱歉，查无此房间信息", latestToast());
        backend.answer(ApiUrls.WyUrls.saveMultipleYjkUrl, "false");
        click(screen, R.id.btn_submit);
        assertEquals("抱歉，请到PC端添加报修服务类别", latestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void failedUploadStopsAtThatPhoto() throws Exception {
        signInWithHouse();
        backend.answer(ApiUrls.WyUrls.saveMultipleYjkUrl, "kf44");
        backend.answer(ApiUrls.WyUrls.checkImgUpdateUrl, "[[\"no\"]]");
        ComplainRepairsActivity screen = open("报事报修");
        type(screen, R.id.edt_content, "水管漏水");
        pickPhotos(screen, "a.jpg", "b.jpg");

        click(screen, R.id.btn_submit);

        assertEquals(1, backend.requestsTo(ApiUrls.WyUrls.checkImgUpdateUrl).size());
        assertEquals("报修", backend.requestsTo(ApiUrls.WyUrls.checkImgUpdateUrl).get(0).form.get("fuwuType"));
        assertEquals("上传失败", latestToast());
        assertFalse(screen.isFinishing());
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

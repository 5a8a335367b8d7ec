package com.dd2007.app.zhihuixiaoqu.MVP.activity.my.suggestions;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.setting.SettingActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.RegulaUrls;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Send feedback (Me → Settings → Feedback). */
public class SuggestionsActivityTest extends AppTestCase {

    private SuggestionsActivity open() {
        signIn();
        return start(SuggestionsActivity.class, new Intent(app, SuggestionsActivity.class));
    }

    /** Taps the grid's add cell and picks these photos in the gallery. */
    private void pickPhotos(SuggestionsActivity screen, String... names) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.photoRecyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo).performClick();
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(5, gallery.intent.getIntExtra("maxSelectNum", 0));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            LocalMedia media = new LocalMedia();
            media.setCompressed(true);
            media.setCompressPath(folder.newFile(name).getPath());
            picked.add(media);
        }
        Shadows.shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        settle();
    }

    private void submit(SuggestionsActivity screen, String text) {
        type(screen, R.id.edtv_inputSuggestions, text);
        type(screen, R.id.edtv_phoneNum, "13900000000");
        click(screen, R.id.tv_btn_commit);
    }

    @Test
    public void feedbackWithPhotosIsSentAndTheScreenCloses() throws Exception {
        backend.answer(RegulaUrls.saveFeedBackUrl, "{\"msg\":\"ok\",\"data\":\"fb1\"}");
        backend.answer(RegulaUrls.upLoadImgUrl, "{\"state\":true}");
        signIn();
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(settings, R.id.ll_suggestions);
        SuggestionsActivity screen = start(SuggestionsActivity.class, nextStarted());
        pickPhotos(screen, "a.jpg", "x.jpg", "b.jpg");
        RecyclerView grid = screen.findViewById(R.id.photoRecyclerView);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_photo_delete).performClick(); // x.jpg
        settle();
        assertEquals(3, grid.getAdapter().getItemCount());

        submit(screen, "电梯坏了");

        Map<String, String> form = backend.requestsTo(RegulaUrls.saveFeedBackUrl).get(0).form;
        assertEquals("电梯坏了", form.get("feedbackView"));
        assertEquals("13900000000", form.get("phone"));
        assertEquals(HOUSE_ID, form.get("houseId"));
        assertEquals("示例小区", form.get("propertyName"));
        List<BackendStandIn.Recorded> uploads = backend.requestsTo(RegulaUrls.upLoadImgUrl);
        assertEquals(2, uploads.size());
        assertEquals("fb1", uploads.get(1).form.get("backId"));
        assertEquals("file:a.jpg", uploads.get(0).form.get("mFile"));
        assertEquals("file:b.jpg", uploads.get(1).form.get("mFile"));
        assertEquals("感谢您的反馈", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyTextIsRefusedAndTextAloneClosesAtOnce() throws Exception {
        backend.answer(RegulaUrls.saveFeedBackUrl, "{\"msg\":\"ok\",\"data\":\"fb1\"}");
        SuggestionsActivity screen = open();
        submit(screen, "");
        assertEquals("请输入有效内容", latestToast());
        assertTrue(backend.requestsTo(RegulaUrls.saveFeedBackUrl).isEmpty());

        submit(screen, "建议");

        assertTrue(backend.requestsTo(RegulaUrls.upLoadImgUrl).isEmpty());
        assertEquals("感谢您的反馈", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedPhotoStopsTheUploadsAndStays() throws Exception {
        backend.answer(RegulaUrls.saveFeedBackUrl, "{\"msg\":\"ok\",\"data\":\"fb1\"}");
        backend.answer(RegulaUrls.upLoadImgUrl, "{\"state\":false,\"msg\":\"图片过大\"}");
        SuggestionsActivity screen = open();
        pickPhotos(screen, "a.jpg", "b.jpg");

        submit(screen, "建议");

        assertEquals(1, backend.requestsTo(RegulaUrls.upLoadImgUrl).size());
        assertEquals("图片过大", latestToast());
        assertFalse(screen.isFinishing());
    }
}

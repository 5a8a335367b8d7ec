/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector), written from the app's
 * calls: create(activity).openGallery/openCamera(..)...forResult(requestCode),
 * obtainMultipleResult(data), externalPicturePreview/Video/Audio. The gallery and the camera are
 * device services: forResult starts PictureSelectorActivity, which answers RESULT_CANCELED unless
 * media were handed to it. The previews open PictureExternalPreviewActivity.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * The picked media in a result Intent (PictureConfig.EXTRA_RESULT_SELECTION); an empty list
     * when there is none.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                result.addAll((List<LocalMedia>) extra);
            }
        }
        return result;
    }

    /**
     * Shows the picture at position among medias.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Activity activity = getActivity();
        if (activity == null || medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        startPreview(activity, PictureExternalPreviewActivity.EXTRA_IMAGE_PATH, path);
    }

    public void externalPictureVideo(String path) {
        Activity activity = getActivity();
        if (activity != null) {
            startPreview(activity, PictureExternalPreviewActivity.EXTRA_MEDIA_PATH, path);
        }
    }

    public void externalPictureAudio(String path) {
        Activity activity = getActivity();
        if (activity != null) {
            startPreview(activity, PictureExternalPreviewActivity.EXTRA_MEDIA_PATH, path);
        }
    }

    private static void startPreview(Activity activity, String key, String path) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putExtra(key, path);
        activity.startActivity(intent);
    }

    Activity getActivity() {
        return mActivity.get();
    }
}

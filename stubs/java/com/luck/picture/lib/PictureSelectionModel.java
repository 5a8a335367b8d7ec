/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel), written from the
 * app's chained calls (maxSelectNum, minSelectNum, imageSpanCount, compress, previewImage,
 * selectionMedia, isCamera, selectionMode, forResult). The settings travel as extras of the
 * Intent that starts PictureSelectorActivity.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    static final String EXTRA_MIN_SELECT_NUM = "minSelectNum";
    static final String EXTRA_IMAGE_SPAN_COUNT = "imageSpanCount";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_PREVIEW_IMAGE = "previewImage";
    static final String EXTRA_IS_CAMERA = "isCamera";
    static final String EXTRA_SELECTION_MODE = "selectionMode";
    static final String EXTRA_SELECT_LIST = "selectList";

    private final PictureSelector selector;
    private final Intent intent = new Intent();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        intent.putExtra(EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(EXTRA_CAMERA, camera);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra(EXTRA_MIN_SELECT_NUM, minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        intent.putExtra(EXTRA_IMAGE_SPAN_COUNT, imageSpanCount);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(EXTRA_COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        intent.putExtra(EXTRA_PREVIEW_IMAGE, previewImage);
        return this;
    }

    /**
     * Whether the gallery offers a camera shot as well.
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra(EXTRA_IS_CAMERA, isCamera);
        return this;
    }

    /**
     * PictureConfig.SINGLE or multiple choice.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    /**
     * The media already picked, shown as selected.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        intent.putExtra(EXTRA_SELECT_LIST, selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia));
        return this;
    }

    /**
     * Opens the picker; the result comes to the activity's onActivityResult under requestCode.
     */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        intent.setClass(activity, PictureSelectorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}

/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType), written from
 * the app's calls (ofImage() for openGallery/openCamera, pictureToVideo(pictureType) giving
 * 1 picture, 2 video, 3 audio as the app's switch reads it).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /**
     * Media kind of a MIME type: "video/..." 2, "audio/..." 3, anything else 1 (picture).
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return TYPE_VIDEO;
            }
            if (pictureType.startsWith("audio")) {
                return TYPE_AUDIO;
            }
        }
        return TYPE_IMAGE;
    }
}

/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureConfig), written from the
 * app's calls. CHOOSE_REQUEST is 188: the app sends forResult(CHOOSE_REQUEST) and handles the
 * result under case 188.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    /**
     * selectionMode: one picture only.
     */
    public static final int SINGLE = 1;

    /**
     * Result Intent extra holding the picked List of LocalMedia (Serializable).
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}

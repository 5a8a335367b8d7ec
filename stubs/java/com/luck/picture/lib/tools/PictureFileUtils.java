/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.tools.PictureFileUtils), written from
 * the app's calls (deleteCacheDirFile(context) when a screen closes). The real picker deletes the
 * compressed/cropped copies it wrote to its cache; the stand-in picker writes no copies, so
 * there is nothing to delete.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
    }
}

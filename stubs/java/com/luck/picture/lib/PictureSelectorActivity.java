/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectorActivity): the gallery /
 * camera screen started by PictureSelectionModel.forResult. Picking from the device gallery or
 * camera is a device service this stand-in does not provide: it finishes at once with
 * RESULT_CANCELED, unless the Intent that started it carries media under
 * PictureConfig.EXTRA_RESULT_SELECTION (a List of LocalMedia), which it returns with RESULT_OK.
 * The manifest must declare it.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<LocalMedia> given = PictureSelector.obtainMultipleResult(getIntent());
        if (given.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(given));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}

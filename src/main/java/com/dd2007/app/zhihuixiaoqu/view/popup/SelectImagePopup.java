/*
 * Shows a full-screen sheet that offers to take a photo or pick one from the gallery through
 * PictureSelector. Both options start a single-image, compressed selection with request code
 * PictureConfig.CHOOSE_REQUEST, so the result comes back to the hosting Activity, not to this
 * class. Cancel dismisses the sheet, while choosing an option leaves it open.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class SelectImagePopup extends PopupWindow {
    private View popupView;
    /**
     * Assigned only after setupView returns; the click listeners read it only when tapped, and by
     * then it is set.
     */
    private Context context;

    public SelectImagePopup(Context context) {
        super(context);
        setupView(context);
        this.context = context;
    }

    private void setupView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.popup_select_image, null);
        TextView openCamera = popupView.findViewById(R.id.openCamera);
        TextView openAlbum = popupView.findViewById(R.id.openAlbum);
        TextView tv_cancel = popupView.findViewById(R.id.tv_cancel);

        // The context must be an Activity, both for this cast and for the casts inside the click
        // listeners.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        setContentView(popupView);
        // The popup covers the whole display, so its translucent background dims everything behind
        // the option sheet.
        setWidth(display.getWidth());
        setHeight(display.getHeight());
        setFocusable(true);
        // An ARGB color with alpha 0x4C (76 of 255, about 30%) over black gives a light dark
        // overlay.
        setBackgroundDrawable(new ColorDrawable(0x4C000000));

        openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the camera for one compressed image; the result arrives through the
                // Activity's onActivityResult with CHOOSE_REQUEST.
                PictureSelector.create((Activity) SelectImagePopup.this.context)
                        .openCamera(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery in a four-column grid; with the minimum and maximum both 1,
                // exactly one image must be chosen.
                PictureSelector.create((Activity) SelectImagePopup.this.context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Cancel dismisses; the camera and album buttons leave the sheet showing
                // behind the picker.
                SelectImagePopup.this.dismiss();
            }
        });
    }
}

/*
 * Presenter for the image viewer; it only builds its model from the tag and defines no behaviour.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class ImageShowPresenter extends BasePresenter<ImageShowContract.ImageShowView> {
    private ImageShowContract.Model model;

    public ImageShowPresenter(String tag) {
        model = new ImageShowModel(tag);
    }
}

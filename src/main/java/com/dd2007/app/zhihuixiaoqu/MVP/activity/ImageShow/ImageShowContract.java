/*
 * Declares the empty view and model interfaces used by the image viewer.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class ImageShowContract {
    public interface ImageShowView extends BaseView {

    }

    public interface Model {

    }
}

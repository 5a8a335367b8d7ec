/*
 * Model for the image viewer; adds nothing beyond the tagged request helper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class ImageShowModel extends RequestHelper implements ImageShowContract.Model {
    public ImageShowModel(String tag) {
        super(tag);
    }
}

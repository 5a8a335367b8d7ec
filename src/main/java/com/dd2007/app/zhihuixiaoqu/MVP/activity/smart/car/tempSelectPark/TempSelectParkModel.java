/*
 * A model with no requests of its own, holding only the tag passed to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempSelectPark;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class TempSelectParkModel extends RequestHelper implements TempSelectParkContract.Model {
    public TempSelectParkModel(String tag) {
        super(tag);
    }
}

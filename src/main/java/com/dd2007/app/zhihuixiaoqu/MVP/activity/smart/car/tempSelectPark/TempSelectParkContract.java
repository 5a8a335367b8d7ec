/*
 * Empty view and model interfaces, so this screen declares no calls beyond BaseView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempSelectPark;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class TempSelectParkContract {

    public interface View extends BaseView {
    }

    public interface Model {
    }

}

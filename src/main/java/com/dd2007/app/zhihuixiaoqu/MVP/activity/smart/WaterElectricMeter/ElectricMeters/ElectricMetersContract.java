/*
 * Declares empty model and view interfaces for the meter list, and the view adds nothing to
 * BaseView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class ElectricMetersContract {
    public interface ElectricMetersModel {
    }

    public interface ElectricMetersView extends BaseView {
    }
}

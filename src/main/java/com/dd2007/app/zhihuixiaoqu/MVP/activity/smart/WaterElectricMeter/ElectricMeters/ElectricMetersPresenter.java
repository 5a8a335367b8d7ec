/*
 * Only creates its repository with the given tag, and it defines no actions and never uses the
 * model.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class ElectricMetersPresenter extends BasePresenter<ElectricMetersContract.ElectricMetersView> {
    private ElectricMetersContract.ElectricMetersModel model;

    public ElectricMetersPresenter(String tag) {
        model = new ElectricMetersRepository(tag);
    }
}

/*
 * Only passes its tag to RequestHelper and adds no requests of its own.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class ElectricMetersRepository extends RequestHelper implements ElectricMetersContract.ElectricMetersModel {
    public ElectricMetersRepository(String tag) {
        super(tag);
    }
}

/*
 * Passes its simpleName argument to RequestHelper and adds no requests of its own.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.selectMeter;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class SelectMeterModel extends RequestHelper implements SelectMeterContract.Model{

    public SelectMeterModel(String simpleName)
    {
        super(simpleName);
    }
}

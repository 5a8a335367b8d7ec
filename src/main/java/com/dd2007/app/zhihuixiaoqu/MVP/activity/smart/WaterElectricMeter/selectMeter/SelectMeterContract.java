package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.selectMeter;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class SelectMeterContract {
    /**
     * Has no methods, so the model adds no behaviour.
     */
    public interface Model {
        
    }

    /**
     * The view type that SelectMeterActivity implements; it adds nothing to BaseView.
     */
    public interface View extends BaseView {
        
    }
}

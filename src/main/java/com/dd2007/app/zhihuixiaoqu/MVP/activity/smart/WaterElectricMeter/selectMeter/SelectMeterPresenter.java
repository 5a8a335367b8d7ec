package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.selectMeter;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * Presenter for SelectMeterActivity; it only builds SelectMeterModel from the given name.
 */
public class SelectMeterPresenter extends BasePresenter<SelectMeterContract.View> {

    private SelectMeterContract.Model model;
    public SelectMeterPresenter(String simpleName)
    {
        this.model =new SelectMeterModel(simpleName);
    }
}

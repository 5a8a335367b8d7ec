package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.selectMeter;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * Presenter for SelectMeterActivity; it only builds SelectMeterPresenterImpl from the given name.
 */
public class SelectMeterModule extends BasePresenter<SelectMeterContract.View> {

    private SelectMeterContract.Presenter presenter;
    public SelectMeterModule(String simpleName)
    {
        this.presenter =new SelectMeterPresenterImpl(simpleName);
    }
}

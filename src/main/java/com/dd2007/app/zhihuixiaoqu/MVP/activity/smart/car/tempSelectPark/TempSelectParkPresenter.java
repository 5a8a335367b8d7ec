/*
 * A presenter that only creates its model from the tag; it defines no actions for the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempSelectPark;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class TempSelectParkPresenter extends BasePresenter<TempSelectParkContract.View> {
    private TempSelectParkContract.Model model;

    public TempSelectParkPresenter(String simpleName) {
        this.model = new TempSelectParkModel(simpleName);
    }
}

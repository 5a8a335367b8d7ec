/*
 * Forwards room-list loads from the switch-house view to SwitchHouseModelImpl and passes a
 * SwitchHousePresenterCallback that delivers the parsed list back to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.switch_house;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class SwitchHousePresenter extends BasePresenter<SwitchHouseContract.View> {

    private SwitchHouseContract.Model model;

    public SwitchHousePresenter(String id) {
        model = new SwitchHouseModelImpl(id);
    }

    public void loadHouses(String type) {
        model.loadHouses(type, new SwitchHousePresenterCallback(this));
    }

}

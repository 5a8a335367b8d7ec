/*
 * Connects HouseMessageActivity to HouseMessageModelImpl. Each public method forwards the
 * activity's parameter map to the model together with a new callback bound to this presenter; that
 * callback later reports the reply to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.house_message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.Map;

public class HouseMessagePresenter extends BasePresenter<HouseMessageContract.HouseMessageView> {
    private HouseMessageContract.Model model;

    public HouseMessagePresenter(String tag) {
        model = new HouseMessageModelImpl(tag);
    }

    public void cancelHouse(Map<String, String> params) {
        model.cancelHouseAuthentication(params, new CancelHouseCallback(this));
    }

    public void loadHouseInfo(Map<String, String> param) {
        model.loadHouseInfo(param, new LoadHouseInfoCallback(this));
    }
}

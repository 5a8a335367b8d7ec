/*
 * Owns an UpdateHouseModel and turns each submitHouses call into one update request. The reply is
 * handled by an UpdateHousesCallback bound to this presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.UpdateHouse;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;

public class UpdateHousePresenter extends BasePresenter<UpdateHouseContract.View> {
    private UpdateHouseContract.Model model;

    public UpdateHousePresenter(String simpleName) {
        model = new UpdateHouseModel(simpleName);
    }

    public void submitHouses(ProfileForm form) {
        model.updateHouses(form, new UpdateHousesCallback(this));
    }
}

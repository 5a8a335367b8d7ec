/*
 * Defines the room-list contract: the model loads rooms for an optional type and reports through a
 * ResponseCallback, and the view receives the parsed UserHomeBean.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.switch_house;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

public class SwitchHouseContract {
    public interface Model {
        void loadHouses(String type, BasePresenter.ResponseCallback callback);
    }

    public interface View extends BaseView {
        void showHouseList(UserHomeBean coreBean);
    }

}

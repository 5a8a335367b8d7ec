/*
 * Pairs the event list screen with its data source. The model posts a house id and reports through
 * a presenter callback. The view receives the events together with an integer list of the same
 * length.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventResponse;

import java.util.List;

public class WYEventContract {
    public interface WYEventView extends BaseView {
        /**
         * num entry i belongs to responseData entry i.
         */
        void showWYEvents(List<WYEventResponse> responseData, List<Integer> num);
    }

    public interface WYEventModel {
        void loadWYEvents(String houseId, BasePresenter<WYEventView>.ResponseCallback publicCallback);
    }
}

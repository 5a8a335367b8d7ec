/*
 * Declares the parking page's screen, which receives the car card list, and its model, which
 * requests the cards and reports through a presenter callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_park;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CarCloudCardResponse;

import java.util.List;

public class ParkContract {
    public interface ParkView extends BaseView {
        void showCarCards(List<CarCloudCardResponse.DataBean> cards);
    }

    public interface ParkModel {
        void fetchCarCards(BasePresenter<ParkView>.ResponseCallback callback);
    }
}

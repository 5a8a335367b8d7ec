/*
 * Declares the two halves of the room-selection screen's contract: the view callbacks the activity
 * implements and the network calls the model makes. Each network call reports back through a
 * BasePresenter.ResponseCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.BuildingBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;

import java.util.List;
import java.util.Map;

public class SelectHomeContract {
    /**
     * V
     */
    interface SelectHomeView extends BaseView {
        void openAuthenticationResult();

        /**
         * type selects the level the rows belong to; the activity maps 0 to 3 onto buildings,
         * units, floors and rooms.
         */
        void showBuildings(List<BuildingBean.DataBean> buildings, int type);

        void showTenants(List<HomeBean> tenants, String wyUrl);

        void onAttachmentsUploaded(String attachmentIds);
    }

    /**
     * M
     */
    interface SelectHomeModel {
        void getBuildings(String houseId, BasePresenter.ResponseCallback callback);

        void getFloors(String houseId, String unitId, BasePresenter.ResponseCallback callback);

        void getRooms(String houseId, String floorId, BasePresenter.ResponseCallback callback);

        void getUnits(String houseId, String buildingId, BasePresenter.ResponseCallback callback);

        void submitAuthentication(Map<String, String> params, BasePresenter.ResponseCallback callback);

        void submitTenants(Map<String, String> params, BasePresenter.ResponseCallback callback);

        /**
         * urls is a base address; the model appends the upload path to it.
         */
        void uploadFiles(String urls, List<String> images, BasePresenter.ResponseCallback callback);
    }
}

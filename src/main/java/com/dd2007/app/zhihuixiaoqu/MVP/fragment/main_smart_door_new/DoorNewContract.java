/*
 * View and model interfaces for the door-access page: the model issues the key-list and
 * open-record requests, and the view receives the raw key-list JSON through setKeyInfo.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

import java.util.Map;

public class DoorNewContract {
    public interface DoorNewView extends BaseView {
        void setKeyInfo(String keyInfo);
    }

    public interface DoorNewModel {
        void requestKeyList(BasePresenter<DoorNewView>.ResponseCallback callback);

        void requestOpenRecord(Map<String, String> params,BasePresenter<DoorNewView>.ResponseCallback callback);

    }
}

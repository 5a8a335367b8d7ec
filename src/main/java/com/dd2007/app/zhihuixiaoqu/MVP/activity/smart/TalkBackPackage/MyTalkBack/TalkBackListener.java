package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import java.util.List;

/**
 * Model sends the requests. View receives the house-grouped result. DoorActionListener is what
 * the per-house adapter calls to open a door.
 */
public class TalkBackListener {
    public interface Model {

        void requestList(BasePresenter<View>.ResponseCallback responseCallback);

        void requestOpenDoor(String intercomId, String serialNumber, BasePresenter<View>.ResponseCallback responseCallback);
    }

    public interface View extends BaseView {

        void showHouseGroups(List<MyTalkBackZZWResponse.DataBean> dataBeans);
    }

    public interface DoorActionListener {
        void openDoor(String intercomId, String serialNumber);
    }

}

package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import java.util.List;

/**
 * Model sends the requests. View receives the house-grouped result. DoorActionListener is what
 * the per-house adapter calls to bind a device.
 */
public class TalkBackListener {
    public interface Model {

        void requestList(BasePresenter<View>.ResponseCallback responseCallback);

        void requestBind(String intercomId, String serialNumber, BasePresenter<View>.ResponseCallback responseCallback);
    }

    public interface View extends BaseView {

        void showHouseGroups(List<MyTalkBackZZWResponse.DataBean> dataBeans);
    }

    public interface DoorActionListener {
        void bind(String intercomId, String serialNumber);
    }

}

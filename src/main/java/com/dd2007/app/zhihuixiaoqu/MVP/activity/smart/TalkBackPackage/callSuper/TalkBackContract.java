package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callSuper;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

/**
 * View needs only the door-opened callback. Each Model call reports its result through the
 * given BaseSubscriber.
 */
public class TalkBackContract {

    public interface View extends BaseView {



        /*
         * 开门成功
         */
        void onDoorOpened();
    }

    public interface Model {
        void openDoor(String rtcDeviceId,String recordId, BasePresenter<TalkBackContract.View>.ResponseCallback baseSubscriber);
        void acceptCall(String recordId, BasePresenter<TalkBackContract.View>.ResponseCallback baseSubscriber);
        void rejectCall(String recordId, BasePresenter<TalkBackContract.View>.ResponseCallback baseSubscriber);
    }
}

/*
 * Declares the two sides of the call screen: the model posts the connect and open-door requests,
 * and the view adds a finishCall hook for ending the call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callZZW;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class CallZZWContract {
    public interface CallZZWModel {
        void requestCallBySerial(String serialNumber, BasePresenter<CallZZWView>.ResponseCallback callback);

        void requestOpenDoor(String key, String serialNumber, BasePresenter<CallZZWView>.ResponseCallback callback);
    }

    public interface CallZZWView extends BaseView {

        void finishCall();
    }
}

/*
 * Declares the view and model sides of door opening. The model offers three requests, each
 * answered through a presenter-bound ResponseCallback: a direct open, a remote open, and an update
 * of a visitor share record's open state. The view receives guard details, open results, warnings
 * and error messages.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

public class OpenDoorContract {

    /**
     * showLoadingRes, hideLoading and dismissStatusDialog used by the callbacks come from
     * BaseView.
     */
    public interface OpenDoorView extends BaseView{
        void showGuardInfo(MyLocksNewBean.GuardListBean bean);
        void showShareGuardInfo(MyLocksNewBean.GuardListBean bean);
        void showShareGuardDetail(MyLocksNewBean.GuardListBean bean);
        void showOpenResult(boolean isOpen, String msg,String type);
        void showWarning(String str);
        void showErrorMessage(String msg);
    }


    public interface OpenDoorModel {
        /**
         * openFloor may be empty, in which case the implementation leaves it out of the request.
         */
        void openDoor(String userType, MyLocksNewBean.GuardListBean bean, String openFloor, BasePresenter<OpenDoorView>.ResponseCallback responseCallback);
        void openRemote( MyLocksNewBean.GuardListBean bean, BasePresenter<OpenDoorView>.ResponseCallback responseCallback);
        void updateShareState (MyLocksNewBean.GuardListBean bean, String openState, BasePresenter<OpenDoorView>.ResponseCallback responseCallback);//更新主机使用状态
    }
}

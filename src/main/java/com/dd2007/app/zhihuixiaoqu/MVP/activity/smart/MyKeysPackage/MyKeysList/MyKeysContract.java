/*
 * Defines the contract between the key-list screens and their data layer: MyKeysView is what the
 * presenter calls back on the screen, and Model sends the lock-list, open-record, door-open,
 * remote-open and share-report requests, each returning its response through a BasePresenter
 * ResponseCallback typed to MyKeysView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import java.util.List;
import java.util.Map;

public class MyKeysContract {

    public interface MyKeysView extends BaseView {
        void showLocks(List<MyLocksNewBean> locks);

        void showMessage(String msg);

        void onBleDoorReady(MyLocksNewBean.GuardListBean bean);

        /**
         * Carries the door the attempt was for, so the screen can offer a follow-up action on that
         * same door.
         */
        void onOpenResult(boolean success, String msg, MyLocksNewBean.GuardListBean bean);
    }

    public interface Model {

        void loadLocks(BasePresenter<MyKeysView>.ResponseCallback callback);

        void submitForm(Map<String, String> form, BasePresenter<MyKeysView>.ResponseCallback callback);

        void openDoor(MyLocksNewBean.GuardListBean bean, String propertyFrom, BasePresenter<MyKeysView>.ResponseCallback callback);

        void openRemote(MyLocksNewBean.GuardListBean bean, BasePresenter<MyKeysView>.ResponseCallback callback);

        void reportOpenState(MyLocksNewBean.GuardListBean bean, String openState, BasePresenter<MyKeysView>.ResponseCallback callback);
    }

}

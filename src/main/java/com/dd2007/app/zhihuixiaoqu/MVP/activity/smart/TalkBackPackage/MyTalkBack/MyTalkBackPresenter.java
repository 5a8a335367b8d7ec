/*
 * Connects the screen to the request model. Each call builds a new callback bound to this
 * presenter, so results reach whichever view getView() returns at that time.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class MyTalkBackPresenter extends BasePresenter<TalkBackListener.View> implements TalkBackListener.DoorActionListener {
    private TalkBackListener.Model model;

    public MyTalkBackPresenter(String clsName) {
        // The model is fixed at construction and shares the caller's class name with
        // RequestHelper.
        model = new MyTalkBackModelImpl(clsName);
    }

    @Override
    public void openDoor(String intercomId, String serialNumber) {
        model.requestOpenDoor(intercomId, serialNumber, new DoorActionCallback(this));
    }

    public void loadTalkBacks() {
        model.requestList(new LoadTalkBacksCallback(this));
    }
}

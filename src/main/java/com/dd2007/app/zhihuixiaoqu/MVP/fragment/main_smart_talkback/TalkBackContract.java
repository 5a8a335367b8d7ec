/*
 * Declares the intercom feature's two sides. The model loads keys and sends an open-door request,
 * reporting through BasePresenter callbacks. The view receives the key list and the user's device
 * choice.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkBackDeviceBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import java.util.List;

public class TalkBackContract {
    public interface TalkBackModel {
        void loadKeys(BasePresenter.ResponseCallback callback);

        /**
         * The implementation sends these two values as the intercomId and serialNumber form
         * fields.
         */
        void addDevice(String doorId,String openType, BasePresenter.ResponseCallback callback);
    }

    public interface TalkBackView extends BaseView {
        void onDeviceSelected(TalkBackDeviceBean device);

        void showKeyList(List<MyTalkBackZZWResponse.DataBean> dataList);
    }
}

/*
 * Declares the view and model interfaces of the event detail screen: the model fetches the sign-up
 * state for an event id, and the view receives the parsed flag.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_into;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.zhy.http.okhttp.callback.StringCallback;

public class WYEventInfoContract {


    public interface WYEventInfoView extends BaseView {
        void showContent(String isCheck);
    }
    public interface WYEventInfoModel {
        void fetchInfo(String id, StringCallback callback);
    }

}

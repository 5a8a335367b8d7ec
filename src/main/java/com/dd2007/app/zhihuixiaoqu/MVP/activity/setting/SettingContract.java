/*
 * Pairs the update-check request, which posts the version, appId and system type to a callback,
 * with the view method that receives the parsed result.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.setting;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UpdateContentBean;

public class SettingContract {
    public interface UpdateModel {
        void requestUpdate(String versionCode, String appId, String xtType, BasePresenter<UpdateView>.ResponseCallback callback);
    }

    public interface UpdateView extends BaseView {
        void showUpdate(UpdateContentBean update);
    }
}

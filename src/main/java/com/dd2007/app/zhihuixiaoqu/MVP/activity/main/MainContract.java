/*
 * Groups the main screen's MVP interfaces. The view receives update data through showUpdate. The
 * model runs the guard query, the open-record upload and the version check, and each reports to a
 * presenter's ResponseCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UpdateContentBean;

import java.util.Map;

public class MainContract {

  public interface MainView extends BaseView {

    void showUpdate(UpdateContentBean dataBean);
  }

  public interface MainModel {

    void getRequest(BasePresenter<MainView>.ResponseCallback callback);

    void postRequest(Map<String, String> params, BasePresenter<MainView>.ResponseCallback callback);

    void checkUpdate(String version, String appId, String xtType, BasePresenter<MainView>.ResponseCallback callback);
  }

}

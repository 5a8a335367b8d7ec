/*
 * Builds the main screen's HTTP calls with RequestHelper's builders. The version check is a plain
 * form POST. The guard query is a GET with the user's phone and appType ZHXQ, and the open-record
 * upload is a form POST of the caller's map. Both of those carry a "sign" header that SignUtils
 * computes over exactly the parameters sent, and every response goes to the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class MainModelImpl extends RequestHelper implements MainContract.MainModel {

  public MainModelImpl(String tag) {
    super(tag);
  }

  @Override
  public void checkUpdate(String version, String appId, String xtType, BasePresenter<MainContract.MainView>.ResponseCallback callback) {
    getPostFormBuilder().url(ApiUrls.UserUrls.checkVersionUrl)
      .addParams("version", version)
      .addParams("appId", appId)
      .addParams("xtType", "Android")
      .build().execute(callback);
  }

  @Override public void getRequest(BasePresenter<MainContract.MainView>.ResponseCallback callback) {
    GetBuilder builder = createGetBuilder();

    GetBuilder url = builder.url(ApiUrls.SmartGuardUrls.GuardUrls.queryGuardUrl);
    // SignUtils.createParams supplies the base parameters; mobile and appType are added before
    // signing, so the signature covers them.
    Map<String, String> params = SignUtils.createParams();
    params.put("mobile", BaseApplication.getUser().getPhone());
    params.put("appType", "ZHXQ");

    for (Map.Entry<String, String> entry : params.entrySet()) {
      url.addParams(entry.getKey() + "", entry.getValue() + "");
    }
    // The signature is computed from the same map whose entries were just added as query
    // parameters; a parameter added after this line would be sent but not signed.
    url.addHeader("sign", SignUtils.sign(params, "YOUR_SIGN_KEY"));

    url.build()
        .execute(callback);
  }

  @Override public void postRequest(Map<String, String> params, BasePresenter<MainContract.MainView>.ResponseCallback callback) {
    PostFormBuilder builder = createPostFormBuilder();
    PostFormBuilder url1 = builder.url(ApiUrls.SmartGuardUrls.GuardUrls.addOpenRecordUrl);

    for (Map.Entry<String, String> entry : params.entrySet()) {
      url1.addParams(entry.getKey() + "", entry.getValue() + "");
    }

    // Signs the caller's map as given, which is the same map whose entries were just added to the
    // form.
    url1.addHeader("sign", SignUtils.sign(params, "YOUR_SIGN_KEY"));

    url1.build()
        .execute(callback);

  }

}

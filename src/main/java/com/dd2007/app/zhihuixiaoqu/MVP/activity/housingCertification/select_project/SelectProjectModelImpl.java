/*
 * Builds and sends the project search as a POST form. The parameters are first put in a map and
 * signed as a whole. Each non-empty value is then added as a form field, and the signature is sent
 * in a "sign" header.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_project;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

public class SelectProjectModelImpl extends RequestHelper implements SelectProjectContract.SelectProjectModel {
    public SelectProjectModelImpl(String simpleName) {
        super(simpleName);
    }


    @Override
    public void loadProjects(String key, BasePresenter.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder().url(ApiUrls.PropertyUrls.queryHouseByConditionUrl);

        Map<String, String> map = new HashMap<>(2);
        map.put("appType", "ZHXQ");
        map.put("condition", key);

        String[] latAndLng = BaseApplication.getInstance().getLatAndLng();
        // The pair from getLatAndLng is joined in reverse, index 1 then index 0, with a comma; for
        // example {"a","b"} gives "b,a".
        map.put("longitude", latAndLng[1] + "," + latAndLng[0]);
        // The signature covers the whole map, including entries with empty values that the loop
        // below leaves out of the form.
        String sign = SignUtils.sign(map, "YOUR_SIGN_KEY");

        for (Map.Entry<String, String> item : map.entrySet()) {
            // An empty or null value, such as an empty search condition, is not sent as a form
            // field.
            if (TextUtils.isEmpty(item.getValue())) {
                continue;
            }
            postFormBuilder.addParams(item.getKey(), item.getValue());
        }
        postFormBuilder.addHeader("sign", sign);

        // execute sends the request asynchronously and reports the result to the given callback.
        postFormBuilder.build().execute(callback);
    }
}

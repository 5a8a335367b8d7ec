/*
 * Posts the tenant-selection form to confirmRoomThreeUrl after adding appType "ZHXQ" to the
 * caller's map. Only entries with non-empty values become form fields. The sign header is computed
 * by SignUtils.sign over the map once appType has been added.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_tenant;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class SelectTenantModelImpl extends RequestHelper implements SelectTenantContract.Model {
    public SelectTenantModelImpl(String id) {
        super(id);
    }

    @Override
    public void submit(Map<String, String> params, BasePresenter.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.PropertyUrls.confirmRoomThreeUrl);
        // Modifies the caller's map, so the activity's params also gain appType.
        params.put("appType", "ZHXQ");
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Null or empty values are skipped; for example, a blank entry is left out of the
            // form.
            if (!TextUtils.isEmpty(param.getValue())) {
                builder.addParams(param.getKey(), param.getValue());
            }
        }
        builder.addHeader("sign", SignUtils.sign(params, "SIGN_KEY_PLACEHOLDER"));
        builder.build().execute(callback);
    }
}

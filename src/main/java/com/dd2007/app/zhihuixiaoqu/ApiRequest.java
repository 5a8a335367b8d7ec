package com.dd2007.app.zhihuixiaoqu;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Fire-and-forget POST for reports whose answer the app does not read, such as a view count. It
 * carries the same headers and user params as every other form request; the reply or error is
 * only logged.
 */
public class ApiRequest {

    private PostFormBuilder builder;

    private ApiRequest() {
        builder = new RequestHelper(null).getPostFormBuilder();
    }

    public static ApiRequest create() {
        return new ApiRequest();
    }

    public ApiRequest url(String url) {
        builder.url(url);
        return this;
    }

    public ApiRequest addParam(String key, String value) {
        builder.addParams(key, value);
        return this;
    }

    public void execute() {
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.infoWithTag("ApiRequest", "onError: " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.infoWithTag("ApiRequest", "onResponse: " + response);
            }
        });
    }
}

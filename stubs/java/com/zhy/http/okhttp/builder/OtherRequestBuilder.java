// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp.builder.OtherRequestBuilder, hongyang), written from
// the app's calls: a request with another method (PUT), sent with an empty body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(newRequestBuilder().method(method, RequestBody.create(null, new byte[0])).build(), id);
    }
}

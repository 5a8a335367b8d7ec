// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp.callback.StringCallback, hongyang), written from the
// app's calls: the response body as a string. The app's callbacks receive it either as
// onResponse(String, int) or by overriding onResponse(Object, int) and casting, so this class extends the
// raw Callback and forwards the Object form to the String form.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

@SuppressWarnings("rawtypes")
public abstract class StringCallback extends Callback {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }

    @Override
    public void onResponse(Object response, int id) {
        onResponse((String) response, id);
    }

    public void onResponse(String response, int id) {
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.callback;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteInfoResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reads the vote detail reply into a VoteInfoResponse before onResponse gets it.
 */
public abstract class VoteInfoCallback extends Callback<VoteInfoResponse> {
    @Override
    public VoteInfoResponse parseNetworkResponse(Response response, int id) throws IOException {
        return GsonHolder.getGson().fromJson(response.body().string(), VoteInfoResponse.class);
    }
}

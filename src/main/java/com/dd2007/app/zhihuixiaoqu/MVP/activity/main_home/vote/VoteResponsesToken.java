/*
 * The named TypeToken subclass keeps List<VoteResponse> in its superclass signature, so getType()
 * gives Gson the full generic type for parsing the vote array.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class VoteResponsesToken extends TypeToken<List<VoteResponse>> {
    final VoteLoadCallback loadCallback;

    VoteResponsesToken(VoteLoadCallback voteLoadCallback) {
        loadCallback = voteLoadCallback;
    }
}

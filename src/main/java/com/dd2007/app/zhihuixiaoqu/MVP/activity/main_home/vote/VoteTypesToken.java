/*
 * Gives Gson the type List<Integer> for the vote type array, captured through TypeToken's
 * superclass generic.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class VoteTypesToken extends TypeToken<List<Integer>> {
    final VoteLoadCallback loadCallback;

    VoteTypesToken(VoteLoadCallback voteLoadCallback) {
        loadCallback = voteLoadCallback;
    }
}

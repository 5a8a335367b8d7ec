package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class VoteJoinResponse {
    private String state;

    public String getState() {
        return state;
    }
}

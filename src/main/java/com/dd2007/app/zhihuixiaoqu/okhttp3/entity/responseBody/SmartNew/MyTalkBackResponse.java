package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

public class MyTalkBackResponse {
    private String depName;

    public String getDepName() {
        return depName;
    }
}

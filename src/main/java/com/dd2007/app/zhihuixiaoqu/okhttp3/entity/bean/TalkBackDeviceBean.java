package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

public class TalkBackDeviceBean {
    private MyTalkBackZZWResponse.DataBean zzwKeys;

    public MyTalkBackZZWResponse.DataBean getZzwKeys() {
        return zzwKeys;
    }

    public void setZzwKeys(MyTalkBackZZWResponse.DataBean zzwKeys) {
        this.zzwKeys = zzwKeys;
    }
}

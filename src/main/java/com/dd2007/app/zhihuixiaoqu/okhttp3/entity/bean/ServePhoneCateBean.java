package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class ServePhoneCateBean {
    private String phoneName;
    private String phoneSign;

    public String getPhoneName() {
        return phoneName;
    }

    public String getPhoneSign() {
        return phoneSign;
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class MainHomeTypeBean {
    public int image;
    public String title;

    public MainHomeTypeBean(int image, String title) {
        this.image = image;
        this.title = title;
    }
}

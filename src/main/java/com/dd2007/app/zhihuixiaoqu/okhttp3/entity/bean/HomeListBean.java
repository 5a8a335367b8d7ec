package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class HomeListBean {
    private List<HomeBean> data;

    public List<HomeBean> getData() {
        return data;
    }
}

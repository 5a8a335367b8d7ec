package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class MoneyType {
    private String type;
    private String cate;

    public MoneyType(String type, String cate) {
        this.type = type;
        this.cate = cate;
    }

    public String getType() {
        return type;
    }

    public String getCate() {
        return cate;
    }
}

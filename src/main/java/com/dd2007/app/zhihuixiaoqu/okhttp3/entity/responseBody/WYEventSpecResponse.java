package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class WYEventSpecResponse {
    private String id;
    private String price;
    private String speciName;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getSpeciName() {
        return speciName;
    }
}

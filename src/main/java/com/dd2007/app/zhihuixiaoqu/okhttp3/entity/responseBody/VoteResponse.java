package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.io.Serializable;

public class VoteResponse implements Serializable {
    private String build;
    private String endTime;
    private String house;
    private String id;
    private String name;
    private String num;

    public String getBuild() {
        return build;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHouse() {
        return house;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;

public class AreaDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String areaId;
    private String areaName;
    private String fullName;

    public String getId() {
        return id;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFullName() {
        return fullName;
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class MonitoringBean {
    private String id;
    private String name;
    private String appName;
    private String domainId;
    private String streamName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAppName() {
        return appName;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getStreamName() {
        return streamName;
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;

public class MyKayShareInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String recordId;
    private String ownerId;
    private String houseName;
    private String homeAddress;
    private String visiterPhone;
    private String visitReason;
    private String password;
    private String shareTime;
    private String startTime;
    private String endTime;
    private int openNum;
    private int isHaveOld;
    private int useState;
    private int visitState;

    public String getId() {
        return id;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getVisiterPhone() {
        return visiterPhone;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public String getPassword() {
        return password;
    }

    public String getShareTime() {
        return shareTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getOpenNum() {
        return openNum;
    }

    public int getIsHaveOld() {
        return isHaveOld;
    }

    public int getUseState() {
        return useState;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    public int getVisitState() {
        return visitState;
    }
}

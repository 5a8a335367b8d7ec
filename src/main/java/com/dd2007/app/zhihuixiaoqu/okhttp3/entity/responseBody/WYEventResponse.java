package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.io.Serializable;

public class WYEventResponse implements Serializable {
    private String content;
    private String gatherdd;
    private String gathersj;
    private String house;
    private String id;
    private String imgname;
    private String isornot;
    private int peopleNumber;
    private String phone;
    private String QJtime;
    private String time;
    private String titil;

    public String getContent() {
        return content;
    }

    public String getGatherdd() {
        return gatherdd;
    }

    public String getGathersj() {
        return gathersj;
    }

    public String getHouse() {
        return house;
    }

    public String getId() {
        return id;
    }

    public String getImgname() {
        return imgname;
    }

    public String getIsornot() {
        return isornot;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getQJtime() {
        return QJtime;
    }

    public String getTime() {
        return time;
    }

    public String getTitil() {
        return titil;
    }
}

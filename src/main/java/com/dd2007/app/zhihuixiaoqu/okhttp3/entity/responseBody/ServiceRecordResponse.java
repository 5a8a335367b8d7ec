package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class ServiceRecordResponse {
    private String state;
    private String content;
    private String contentno;
    private String contenttype;
    private String hfState;
    private String makedDate;
    private List<Data> data;

    public String getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public String getContentno() {
        return contentno;
    }

    public String getContenttype() {
        return contenttype;
    }

    public String getHfState() {
        return hfState;
    }

    public String getMakedDate() {
        return makedDate;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String contant;
        private String time;

        public String getContant() {
            return contant;
        }

        public String getTime() {
            return time;
        }
    }
}

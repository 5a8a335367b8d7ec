package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;

public class FindAllggResponse {
    private String state;
    private String msg;
    private List<NoticeBean> data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<NoticeBean> getData() {
        return data;
    }

    public static class NoticeBean {
        private String buildName;
        private String ggname;
        private String houseName;
        private String remark_txt;
        private String sendTime;

        public String getBuildName() {
            return buildName;
        }

        public String getGgname() {
            return ggname;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getRemark_txt() {
            return remark_txt;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}

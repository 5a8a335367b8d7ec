package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class CallRecordsResponse {
    private boolean state;
    private String msg;
    private ParmsBean parms;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int callState;
        private String createTime;
        private String intercomName;

        public int getCallState() {
            return callState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIntercomName() {
            return intercomName;
        }
    }

    public static class ParmsBean {
        private int pageCount;
        private int pageIndex;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class CodeBean {
    private DshPayNoBean dshPayNo;

    public void setDshPayNo(DshPayNoBean dshPayNo) {
        this.dshPayNo = dshPayNo;
    }

    public static class DshPayNoBean {
        private String dsdconsumerCode;
        private String dshorderNo;

        public void setDsdconsumerCode(String dsdconsumerCode) {
            this.dsdconsumerCode = dsdconsumerCode;
        }

        public void setDshorderNo(String dshorderNo) {
            this.dshorderNo = dshorderNo;
        }
    }
}

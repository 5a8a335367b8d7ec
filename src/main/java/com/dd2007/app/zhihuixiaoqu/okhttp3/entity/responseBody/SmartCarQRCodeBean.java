package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class SmartCarQRCodeBean {
    private boolean state;
    private String msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String areaId;
        private String out_channel_id;
        private String type;

        public String getAreaId() {
            return areaId;
        }

        public String getOut_channel_id() {
            return out_channel_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

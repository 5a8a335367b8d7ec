package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtil;

import java.util.List;

public class TurnOutRecordResponse extends JsonUtil {
    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cardno;
        private String cardno2;
        private String optTime;
        private String transmoney;

        public String getCardno() {
            return cardno;
        }

        public String getCardno2() {
            return cardno2;
        }

        public String getOptTime() {
            return optTime;
        }

        public String getTransmoney() {
            return transmoney;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class ChargeMoneyHistoryResponse {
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
        private String inmoney;
        private String optTime;

        public String getCardno() {
            return cardno;
        }

        public String getInmoney() {
            return inmoney;
        }

        public String getOptTime() {
            return optTime;
        }
    }
}

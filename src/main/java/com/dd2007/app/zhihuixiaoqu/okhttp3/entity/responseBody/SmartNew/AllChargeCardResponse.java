package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.io.Serializable;
import java.util.List;

public class AllChargeCardResponse {
    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String cardMoney;
        private String cardNo;
        private int type;

        public String getCardMoney() {
            return cardMoney;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getType() {
            return type;
        }
    }
}

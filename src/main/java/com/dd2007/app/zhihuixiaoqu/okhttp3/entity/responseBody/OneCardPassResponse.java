package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.io.Serializable;
import java.util.List;

public class OneCardPassResponse {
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

    public static class DataBean implements Serializable {
        private String cardNo;
        private double chargeBalance;
        private String companyId;
        private int disableState;
        private String houseId;

        public String getCardNo() {
            return cardNo;
        }

        public double getChargeBalance() {
            return chargeBalance;
        }

        public String getCompanyId() {
            return companyId;
        }

        public int getDisableState() {
            return disableState;
        }

        public void setDisableState(int disableState) {
            this.disableState = disableState;
        }

        public String getHouseId() {
            return houseId;
        }
    }
}

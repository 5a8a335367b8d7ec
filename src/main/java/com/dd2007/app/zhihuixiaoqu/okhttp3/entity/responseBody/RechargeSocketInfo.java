package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeSocketBean;

public class RechargeSocketInfo {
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
        private RechargeCardInfoBean cardInfo;
        private RechargeSocketBean socket;
        private String socketId;
        private String stakeId;
        private String cardId;

        public RechargeCardInfoBean getCardInfo() {
            return cardInfo;
        }

        public RechargeSocketBean getSocket() {
            return socket;
        }

        public String getSocketId() {
            return socketId;
        }

        public String getStakeId() {
            return stakeId;
        }

        public String getCardId() {
            return cardId;
        }
    }
}

package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

/**
 * Posted by the common cashier when a payment ends: success, the state text (for example
 * "取消支付"), the pay way and the time.
 */
public class AppPayResultEvent {
    private boolean success;
    private String state;
    private String payType;
    private String time;
    private String money;
    private String payState;
    private String recordId;

    public AppPayResultEvent(boolean success, String state, String payType, String time) {
        this.success = success;
        this.state = state;
        this.payType = payType;
        this.time = time;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getState() {
        return state;
    }

    public String getPayType() {
        return payType;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}

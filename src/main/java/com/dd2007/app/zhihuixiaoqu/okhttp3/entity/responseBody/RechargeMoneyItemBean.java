package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

public class RechargeMoneyItemBean {
    private String itemMoney;
    private boolean choose;

    public RechargeMoneyItemBean(String itemMoney) {
        this.itemMoney = itemMoney;
    }

    public RechargeMoneyItemBean(String itemMoney, boolean choose) {
        this.itemMoney = itemMoney;
        this.choose = choose;
    }

    public String getItemMoney() {
        return itemMoney;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

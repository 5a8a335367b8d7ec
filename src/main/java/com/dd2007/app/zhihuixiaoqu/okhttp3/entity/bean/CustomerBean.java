package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class CustomerBean {
    private String customerName;
    private String customerIDCardNo;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerIDCardNo() {
        return customerIDCardNo;
    }

    public void setCustomerIDCardNo(String customerIDCardNo) {
        this.customerIDCardNo = customerIDCardNo;
    }
}

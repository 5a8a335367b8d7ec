/*
 * Stand-in for the ChinaUMS UnifyPay plug-in (com.chinaums.pppay.unify.UnifyPayRequest), written
 * from the app's calls: payChannel ("01" WeChat, "02" Alipay) and payData (the order JSON).
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}

/*
 * Shared user-facing message texts for network and JSON failures and for verification-code and
 * password input checks; the fields are static but not final.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

public class MessageStrings {

    public static String networkErrorMessage = "网络异常";
    public static String jsonErrorMessage = "JSON解析异常";

    public static String verifyCodeHint = "请输入正确验证码";
    public static String passwordLengthHint = "密码长度不能小于8位或大于16位";
    public static String paymentPasswordHint = "请输入6位支付密码";
    public static String passwordMismatchMessage = "两次密码输入不一致";
}

/*
 * Stand-in for the ChinaUMS pppay SDK (com.chinaums.pppay.net.base.BaseResponse), written from the
 * SDK message classes kept in this tree: a response that reports its return code and message and
 * whether it succeeded.
 */
package com.chinaums.pppay.net.base;

public abstract class BaseResponse extends BaseResult {

    public abstract String getReturnCode();

    public abstract String getReturnMessage();

    public abstract boolean isSuccess();
}

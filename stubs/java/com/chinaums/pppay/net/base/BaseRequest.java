/*
 * Stand-in for the ChinaUMS pppay SDK (com.chinaums.pppay.net.base.BaseRequest), written from the
 * SDK message classes kept in this tree: each request names its transaction code, and the
 * pay-status request takes DEFAULT_QUERY_TYPE and DEFAULT_CHANNEL. The vendor's values for those
 * two defaults are not known from the callers; they are left unset (null).
 */
package com.chinaums.pppay.net.base;

public abstract class BaseRequest {

    public static final String DEFAULT_QUERY_TYPE = null;
    public static final String DEFAULT_CHANNEL = null;

    public abstract String getTransCode();
}

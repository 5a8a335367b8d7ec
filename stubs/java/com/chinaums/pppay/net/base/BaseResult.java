/*
 * Stand-in for the ChinaUMS pppay SDK (com.chinaums.pppay.net.base.BaseResult), written from the
 * SDK message classes kept in this tree: the base of every response body.
 */
package com.chinaums.pppay.net.base;

public class BaseResult {
}

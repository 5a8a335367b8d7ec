/*
 * Stand-in for the ChinaUMS pppay SDK (com.chinaums.pppay.util.CommonUtils), written from the
 * calls in the SDK message classes kept in this tree (ENV_TEST, isEmpty).
 */
package com.chinaums.pppay.util;

public class CommonUtils {

    public static final String ENV_TEST = "TEST";

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

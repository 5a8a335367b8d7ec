/*
 * Stand-in for the ChinaUMS UnifyPay plug-in (com.chinaums.pppay.unify.UnifyPayListener), written
 * from the app's calls: the pay result code ("0000" paid, as the app reads it) and message.
 */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}

/*
 * Stand-in for the ChinaUMS pppay SDK (com.chinaums.pppay.AppConfig), written from the calls in
 * the SDK message classes kept in this tree (AppConfig.Env.current compared with
 * CommonUtils.ENV_TEST). The stand-in runs against the production environment.
 */
package com.chinaums.pppay;

public class AppConfig {

    public static class Env {
        public static String current = "PROD";
    }
}

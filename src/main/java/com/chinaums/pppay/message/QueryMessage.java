/*
 * Queries an order by merchant and order number, with a preset transaction type, under a fixed
 * transaction code. The reply carries a return code and message, and isSuccess accepts only
 * "0000".
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class QueryMessage {

    public static class Request extends BaseRequest {

        /**
         * Shared static codes "0" to "6". They are not final, so any assignment changes them for
         * every user of the class.
         */
        public static String CODE_0 = "0";
        public static String CODE_1 = "1";
        public static String CODE_2 = "2";
        public static String CODE_3 = "3";
        public static String CODE_4 = "4";
        public static String CODE_5 = "5";
        public static String CODE_6 = "6";

        /**
         * 商户号
         */
        public String merchantId;


        /**
         * 订单号
         */
        public String orderNo;

        /**
         * Preset on each new request unless overwritten.
         */
        public String transType = "71000059";

        @Override
        public String getTransCode() {
            return "81010014";
        }
    }

    public static class Response extends BaseResponse {
        public String returnCode;

        public String returnMessage;

        @Override
        public boolean isSuccess() {
            return "0000".equals(returnCode);
        }

        @Override
        public String getReturnCode() {
            return returnCode;
        }

        @Override
        public String getReturnMessage() {
            return returnMessage;
        }
    }
}

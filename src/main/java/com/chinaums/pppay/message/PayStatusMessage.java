/*
 * Queries the payment status of an order under its own transaction code. Request presets the query
 * type and channel, and the reply carries a return code and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class PayStatusMessage {

    public static class Request extends BaseRequest {

        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 订单号
         */
        public String orderNo;

        /**
         * Each new request presets this field to DEFAULT_QUERY_TYPE and channel below to
         * DEFAULT_CHANNEL; callers may overwrite either.
         */
        public String queryType = DEFAULT_QUERY_TYPE;

        public String channel = DEFAULT_CHANNEL;

        @Override
        public String getTransCode() {
            // UnbindMessage's request returns the same code.
            return "81040011";
        }
    }

    public static class Response extends BaseResponse {
        /**
         * 应答码
         */
        public String returnCode;

        /**
         * 应答消息
         */
        public String returnMessage;

        @Override
        public boolean isSuccess() {
            return !returnCode.equals("0000");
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

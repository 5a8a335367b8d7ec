/*
 * Sends a keep-alive request under its own transaction code and reads back the server time with a
 * return code and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class HeartbeatMessage {

    /**
     * Adds no fields of its own beyond the transaction code.
     */
    public static class Request extends BaseRequest {

        @Override
        public String getTransCode() {
            return "81000001";
        }
    }

    public static class Response extends BaseResponse {

        public String returnCode;


        public String returnMessage;

        /**
         * Server clock value as sent in the reply, kept as a string.
         */
        public String serverTime;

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

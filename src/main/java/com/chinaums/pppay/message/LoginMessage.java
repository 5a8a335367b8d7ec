/*
 * Logs a user in with merchant, user name, device id and password, plus timestamp and signature,
 * under a fixed transaction code. The reply carries only a return code and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class LoginMessage {
    public static class Request extends BaseRequest {

        public String merchantId;

        public String userName;

        public String deviceId;

        public String password;

        public String timestamp;

        /**
         * 1*签名
         */
        public String signature;

        @Override
        public String getTransCode() {
            // Most requests in this package return this same value.
            return "81010014";
        }
    }

    public static class Response extends BaseResponse {
        public String returnCode;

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

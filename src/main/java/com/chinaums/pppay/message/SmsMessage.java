/*
 * Requests an SMS of a given type to a phone number for a merchant, under a fixed transaction
 * code. The reply holds a return code and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class SmsMessage {
    public static class Request extends BaseRequest {
        public String merchantId;
        public String phone;
        public String smsType;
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
            // Only the exact code "0000" is success; a null code counts as failure instead of
            // throwing.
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

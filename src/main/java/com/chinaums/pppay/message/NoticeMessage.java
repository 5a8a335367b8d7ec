/*
 * Sends a notice type for a merchant's user, with timestamp and signature, under a fixed
 * transaction code. The reply holds a return code and message, and isSuccess accepts only "0000".
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class NoticeMessage {

    public static class Request extends BaseRequest {

        public String merchantId;

        public String noticeType;

        public String userId;

        public String timestamp;

        public String signature;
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

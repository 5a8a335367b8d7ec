/*
 * Sends a merchant and certificate type under a fixed transaction code. The reply carries only a
 * return code and message, so isSuccess is the one result a caller can read.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class CertMessage {
    public static class Request extends BaseRequest {

        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 证件类型
         */
        public String  certType;

        @Override
        public String getTransCode() {
            return "81010014";
        }
    }

    public static class Response extends BaseResponse {
        public  String  returnCode;

        public  String returnMessage;

        @Override
        public boolean isSuccess() {
            // A missing returnCode reads as failure, because equals is called on the constant.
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

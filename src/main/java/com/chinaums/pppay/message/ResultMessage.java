/*
 * Reports the outcome of an order back to the server. Request carries merchant, order number,
 * result code and description, remark, timestamp and signature under a fixed transaction code, and
 * the reply holds only a return code and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class ResultMessage {
    public static class Request extends BaseRequest {

        /**
         * 商户号
         */
        public String merchantId;

        public String orderNo;

        /**
         * resultCode and resultDesc are what this request sends; they are separate from the
         * reply's returnCode and returnMessage.
         */
        public String resultCode;

        public String resultDesc;


        /**
         * 备注
         */
        public String remark;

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

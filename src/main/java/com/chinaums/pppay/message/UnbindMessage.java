/*
 * Unbinds a bank card by merchant and card number under a fixed transaction code. The reply echoes
 * the card number with a return code and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class UnbindMessage {

    public static class Request extends BaseRequest {


        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 银行卡号
         */
        public String cardNo;

        @Override
        public String getTransCode() {
            // PayStatusMessage's request returns the same code.
            return "81040011";
        }
    }

    public static class Response extends BaseResponse {

        public String returnCode;
        public String returnMessage;


        /**
         * Card number as echoed in the reply, held as a string.
         */
        public String cardNo;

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

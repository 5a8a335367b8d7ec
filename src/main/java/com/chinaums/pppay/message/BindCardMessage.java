/*
 * Binds a bank card by card number, bank code and phone, and receives the bound card as a
 * PaymentMedia. Request reports a fixed transaction code, and Response reports success when
 * returnCode equals "0000".
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.PaymentMedia;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class BindCardMessage {

    public static class Request extends BaseRequest {

        public String merchantId;

        public String cardNo;

        public String bankCode;

        public String phone;

        public String signature;

        public String timestamp;

        @Override
        public String getTransCode() {
            return "81010014";
        }
    }

    public static class Response extends BaseResponse {
        public String returnCode;
        public String returnMessage;

        /**
         * 卡信息
         */
        public PaymentMedia cardInfo;

        @Override
        public boolean isSuccess() {
            // Calling equals on the literal means a null returnCode gives false instead of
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

/*
 * Looks up card details for a card number. Request carries merchant and card number and returns a
 * fixed transaction code, and Response returns the card number with a CardInfo record.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.CardInfo;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class CardInfoMessage {
    public static class Request extends BaseRequest {

        /**
         * 商户号
         */
        public String merchantId;

        public String cardNo;

        @Override
        public String getTransCode() {
            return "81010012";
        }
    }

    public static class Response extends BaseResponse {

        public String returnCode;

        public String returnMessage;

        /**
         * ⑩：bank信息
         */
        public CardInfo cardInfo;

        public String cardNo;
        @Override
        public boolean isSuccess() {
            // Only the exact string "0000" counts as success, and a null code yields false.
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

/*
 * Requests a refund against an order. Request carries merchant, original order number, refund
 * number, refund amount, timestamp and reason, and reports a fixed transaction code. Response
 * echoes the order number, refund number and refund amount alongside the return code and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class RefundMessage {

    /**
     * refundAmount is a string, so its format is whatever the caller sets.
     */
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
         * 退款单号
         */
        public String refundNo;

        /**
         * 退款金额
         */
        public String refundAmount;

        /**
         * 时间戳
         */
        public String timestamp;

        /**
         * 退款原因
         */
        public String reason;

        @Override
        public String getTransCode() {
            // The AccountMessage and CardInfoMessage requests return the same code.
            return "81010012";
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

        public String orderNo;

        public String refundNo;

        public String refundAmount;

        @Override
        public boolean isSuccess() {
            return false;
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

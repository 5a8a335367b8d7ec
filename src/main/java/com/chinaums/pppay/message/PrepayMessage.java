/*
 * Asks for a prepayment before paying an order. Request carries merchant, order number, amount,
 * notify URL and a preset application code, under a fixed transaction code. Response returns the
 * prepay id with the order number, amount, currency, system timestamp and signature, plus the
 * return code and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class PrepayMessage {

    /**
     * appCode is preset on every new request and keeps that value unless a caller overwrites it;
     * the other fields start null.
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
         * 支付金额
         */
        public String amount;

        /**
         * 支付完成后通知地址
         */
        public String notifyUrl;

        /**
         * 应用号
         */
        public String appCode = "71000065";


        @Override
        public String getTransCode() {
            return "81010014";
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

        /**
         * 预支付批次号
         */
        public String prepayId;

        /**
         * 商户订单号
         */
        public String orderNo;

        /**
         * 交易金额
         */
        public String amount;

        /**
         * 币种
         */
        public String currency;

        /**
         * 系统时间
         */
        public String timestamp;

        /**
         * 签名字符串
         */
        public String signature;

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

/*
 * Carries a payment for a merchant order. Request holds terminal, order number, currency, amount,
 * card details, user, channel, device, notify URL, remark, five reserved slots and a signature,
 * and reports a fixed transaction code. Response returns the order number, amount, currency, pay
 * status and message. Its getters prefer the payment-level status and message over the general
 * return code and message when those are present.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;
import com.chinaums.pppay.util.CommonUtils;

public class PayMessage {
    public static class Request extends BaseRequest {

        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 终端号
         */
        public String terminalId;

        /**
         * 订单号
         */
        public String orderNo;

        /**
         * 币种
         */
        public String currency;

        /**
         * 支付金额
         */
        public String amount;

        /**
         * 时间戳
         */
        public String timestamp;

        public String bankCode;
        public String cardNo;
        public String phone;


        /**
         * 客户标识
         */
        public String userId;
        public String channel;


        /**
         * 设备标识
         */
        public String deviceId;

        /**
         * 支付完成后通知地址
         */
        public String notifyUrl;

        /**
         * 摘要
         */
        public String remark;

        /**
         * 保留字段
         */
        public String reserved1 = "";
        /**
         * Like reserved1, the fields reserved2 to reserved5 start as empty strings rather than
         * null.
         */
        public String reserved2 = "";
        public String reserved3 = "";
        public String reserved4 = "";
        public String reserved5 = "";

        /**
         * 1*签名
         */
        public String signature;

        @Override
        public String getTransCode() {
            return "81010013";
        }
    }

    public static class Response extends BaseResponse {
        public String returnCode;
        public String returnMessage;

        /**
         * 商户订单号
         */
        public String orderNo;
        /**
         * 金额
         */
        public String amount;

        /**
         * 币种
         */
        public String currency;

        /**
         * 支付状态
         */
        public String payStatus;

        /**
         * 支付描述
         */
        public String payMessage;

        /**
         * 签名
         */
        public String signature;


        @Override
        public boolean isSuccess() {
            return "0000".equals(returnCode);
        }

        @Override
        public String getReturnCode() {
            // Falls back to returnCode when CommonUtils.isEmpty treats payStatus as empty. For
            // example, payStatus "" with returnCode "0000" yields "0000", while a set payStatus is
            // returned instead.
            return CommonUtils.isEmpty(payStatus) ? returnCode : payStatus;
        }

        @Override
        public String getReturnMessage() {
            // The same fallback for the text: payMessage if present, otherwise returnMessage.
            return CommonUtils.isEmpty(payMessage) ? returnMessage : payMessage;
        }
    }

}

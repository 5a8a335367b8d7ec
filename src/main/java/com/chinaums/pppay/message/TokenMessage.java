/*
 * Obtains a payment token for an order. Request carries merchant, terminal, a preset service code,
 * order number, amount, currency, remark, notify URL, channel, user, device, timestamp, signature,
 * version, card details and two reserved slots, and reports its own transaction code. Response
 * returns the token id and expiry time and echoes the order fields. It adds the payment sequence,
 * channel, the list of payment media, a payment code, media info, timestamp and signature. Its
 * toString prints only the payment media list.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.MediaInfo;
import com.chinaums.pppay.model.PaymentCode;
import com.chinaums.pppay.model.PaymentMedia;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

import java.util.ArrayList;

public class TokenMessage {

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
         * Preset on each new request; callers overwrite it to use another service.
         */
        public String serviceCode = "79901184";

        /**
         * 订单号
         */
        public String orderNo;

        /**
         * 金额
         */
        public String amount;

        /**
         * 货币
         */
        public String currency;

        /**
         * 摘要
         */
        public String remark;

        /**
         * 通知URL
         */
        public String notifyUrl;

        /**
         * 客户端来源
         */
        public String channel;

        /**
         * 客户标识
         */
        public String userId;

        /**
         * 设备标识
         */
        public String deviceId;

        /**
         * 时间戳
         */
        public String timestamp;

        /**
         * 1*签名
         */
        public String signature;
        public String version;
        public String cardType;
        public String bankCode;
        public String cardNo;
        public String phone;
        /**
         * reserved1 and reserved2 start as empty strings rather than null.
         */
        public String reserved1 = "";
        public String reserved2 = "";

        @Override
        public String getTransCode() {
            // Differs from the code most requests in this package return.
            return "40010031";
        }
    }

    /**
     * sequence starts as "0" on each new Response; every other field starts null.
     */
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
         * token
         */
        public String tokenId;

        /**
         * 过期时间
         */
        public String expireTime;

        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 商户订单号
         */
        public String orderNo;

        /**
         * 订单金额
         */
        public String amount;

        /**
         * 货币
         */
        public String currency;

        /**
         * 备注
         */
        public String remark;

        /**
         * 支付顺序
         */
        public String sequence = "0";

        /**
         * 支付渠道
         */
        public String channel;

        /**
         * 媒介详细信息
         */
        public ArrayList<PaymentMedia> paymentMediaDetail;

        public PaymentCode paymentCode;

        public MediaInfo mediaInfo;

        /**
         * 时间戳
         */
        public String timestamp;
        /**
         * 1*签名
         */
        public String signature;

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

        @Override
        public String toString() {

            // Shows only paymentMediaDetail, through ArrayList.toString. For two entries the
            // output is "Response_Token [paymentMediaDetail=[a, b]]", where a and b are each
            // entry's own toString.
            return "Response_Token [paymentMediaDetail=" + paymentMediaDetail + "]";
        }
    }
}

/*
 * Submits an order for a merchant terminal, with order number, amount, currency and remark, under
 * a fixed transaction code. The reply echoes the merchant, order number, amount, currency and
 * remark, and adds an extra text field and an OrderInfo detail record, alongside the return code
 * and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.OrderInfo;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class OrderMessage {

    /**
     * Amount and currency are strings, so the request keeps whatever format the caller supplies,
     * without parsing or rounding.
     */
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


        @Override
        public String getTransCode() {
            return "81010014";
        }
    }

    /**
     * extra starts as an empty string rather than null; every other field starts null.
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
         * 订单扩展信息
         */
        public String extra = "";

        /**
         * 订单详情
         */
        public OrderInfo orderInfo;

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

/*
 * Pairs an account query with its reply. Request carries merchant, user, account type, remark,
 * version, channel, extra, timestamp and signature as public strings, and reports a fixed
 * transaction code from getTransCode. Response holds the returned balance, card details, bank text
 * and account holder name and number, and reports success, code and message through the
 * BaseResponse overrides.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.CardInfo;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class AccountMessage {
    public static class Request extends BaseRequest {

        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 客户标识
         */
        public String userId;

        /**
         * 账户类型
         */
        public String accountType;

        /**
         * 摘要
         */
        public String remark;

        public String version;

        public String channel;

        /**
         * 扩展信息
         */
        public String extra;

        /**
         * 时间戳
         */
        public String timestamp;

        /**
         * 1*签名
         */
        public String signature;

        @Override
        public String getTransCode() {
            // Fixed code identifying this request; the CardInfoMessage and RefundMessage requests
            // return the same value.
            return "81010012";
        }
    }

    public static class Response extends BaseResponse {
        /**
         * ④：返回码
         */
        public String returnCode;

        /**
         * ⑤：返回消息
         */
        public String returnMessage;

        /**
         * ⑨：余额
         */
        public String balance;

        /**
         * ⑩：bank信息
         */
        public CardInfo cardInfo;

        public String bankInfo;


        /**
         * 用户姓名
         */
        public String accountName;

        /**
         * 用户号
         */
        public String accountNo;


        @Override
        public boolean isSuccess() {
            // Success means the code is exactly "0000"; returnCode must be set before this is
            // called, since equals is invoked on it.
            return returnCode.equals("0000");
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

/*
 * Submits one configuration key and value for a merchant terminal and platform, with version,
 * timestamp and signature, under a fixed transaction code. The reply holds only a return code and
 * message, and isSuccess compares the code to "0000".
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class ConfigMessage {

    public static class Request extends BaseRequest {

        /**
         * Fixed flag values "0" and "1" on each request; being final, they cannot be reassigned.
         */
        public final String successFlag = "0";
        public final String failFlag = "1";

        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 终端号
         */
        public String terminalId;

        /**
         * 配置项Key
         */
        public String configKey;

        /**
         * 配置项值
         */
        public String configValue;

        /**
         * 平台类型
         */
        public String platform;

        /**
         * 版本
         */
        public String version;

        /**
         * 时间戳
         */
        public String timestamp;

        /**
         * 签名
         */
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
            // Requires returnCode to be filled in before the call, since equals is invoked on it.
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

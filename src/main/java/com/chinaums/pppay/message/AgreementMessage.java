/*
 * Requests an agreement document and receives its name and address. Request holds the merchant,
 * version, agreement type, user and eleven reserved slots, and returns a fixed transaction code.
 * Response carries agreementName and agreementUrl, plus the code and message that drive isSuccess.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class AgreementMessage {
    public static class Request extends BaseRequest {
        /**
         * 商户号
         */
        public String merchantId;
        public String version;
        /**
         * 协议类型
         */
        public String agreementType;
        public String userId;
        public String reserved1;
        public String reserved2;
        public String reserved3;
        public String reserved4;
        public String reserved5;
        public String reserved6;
        public String reserved7;
        /**
         * reserved8 through reserved11 start as empty strings, while reserved1 through reserved7
         * stay null until set.
         */
        public String reserved8 = "";
        public String reserved9 = "";
        public String reserved10 = "";
        public String reserved11 = "";
        @Override
        public String getTransCode() {
            return "81010011";
        }
    }

    public static class Response extends BaseResponse {
        public String returnCode;
        public String returnMessage;

        /**
         * ⑥:协议名称
         */
        public String agreementName;

        /**
         * ⑦:协议地址
         */
        public String agreementUrl;



        @Override
        public boolean isSuccess() {
            // Success is an exact match of "0000"; returnCode has to be non-null here.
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

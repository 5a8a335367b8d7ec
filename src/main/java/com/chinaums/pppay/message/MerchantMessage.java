/*
 * Searches or registers merchants. Request comes prefilled with merchant, industry, region,
 * channel, version and signature values, and adds name, type, address, phone and remark, under a
 * fixed transaction code. Response returns a list of MerchantInfo entries with the return code and
 * message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.MerchantInfo;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

import java.util.ArrayList;

public class MerchantMessage {
    /**
     * Every new request starts with the same six preset values. To use another value, a caller
     * overwrites that field before sending, and the other fields keep their defaults.
     */
    public static class Request extends BaseRequest {

        /**
         * 合作商家号
         */
        public String merchantId = "79908194";

        /**
         * 行业码
         */
        public String industryCode = "39";

        /**
         * 区域码
         */
        public String region = "12";

        /**
         * 渠道
         */
        public String channel = "2";

        /**
         * 版本
         */
        public String version = "07";

        /**
         * A preset string, not computed; nothing here derives it from the other fields.
         */
        public String signature = "2";

        /**
         * 商家名称
         */
        public String merchantName;

        /**
         * 商家类型
         */
        public String merchantType;

        /**
         * 商家地址
         */
        public String address;

        /**
         * 联系电话
         */
        public String contactPhone;

        /**
         * 备注
         */
        public String remark;
        @Override
        public String getTransCode() {
            return "81010014";
        }
    }

    public static class Response extends BaseResponse {


        /**
         * 返回码
         */
        public String returnCode;

        /**
         * 返回消息
         */
        public String returnMessage;

        /**
         * 商家列表
         */
        public ArrayList<MerchantInfo> merchantList;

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

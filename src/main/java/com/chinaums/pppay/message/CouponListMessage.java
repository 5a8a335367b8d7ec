/*
 * Pages through a user's coupons. Request carries merchant, user, page number and size, status,
 * date range and keyword, with type preset, and reports a fixed transaction code. Response returns
 * an order number and the coupon entries as PaymentMedia objects, together with the return code
 * and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.PaymentMedia;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

import java.util.ArrayList;

public class CouponListMessage {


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
         * Preset to "01" on each new request unless a caller overwrites it.
         */
        public String type = "01";

        /**
         * 页数
         */
        public String pageNo;

        /**
         * 每页条数
         */
        public String pageSize;

        /**
         * 时间戳
         */
        public String timestamp;

        public String version;

        public String status;
        public String startDate;

        public String endDate;

        public String keyword;

        @Override
        public String getTransCode() {
            return "81010014";
        }
    }

    public static class Response extends BaseResponse {
        public String returnCode;
        public String returnMessage;

        public String orderNo;

        /**
         * No default is assigned, so the list stays null until it is filled.
         */
        public ArrayList<PaymentMedia> couponList;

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

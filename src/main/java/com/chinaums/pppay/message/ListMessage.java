/*
 * Queries a user's records page by page. Request carries merchant, user, page number and size,
 * timestamp, status, date range and keyword, and reports a fixed transaction code. Response
 * returns the record total as a string and the entries as PaymentMedia objects, with the return
 * code and message exposed through the BaseResponse getters.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.PaymentMedia;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

import java.util.ArrayList;

public class ListMessage {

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

        public String status;

        public String startDate;

        public String endDate;

        public String keyword;

        @Override
        public String getTransCode() {
            return "81010014";
        }
    }

    /**
     * total and items are set separately; no code here keeps total equal to items.size().
     */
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
         * ⑥：记录数
         */
        public String total;

        /**
         * ⑦：交易记录
         */
        public ArrayList<PaymentMedia> items;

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

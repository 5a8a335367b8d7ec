/*
 * Fetches a single record by merchant, user and record id under a fixed transaction code. The
 * reply describes that record: id, amount, date, type and status, with merchant name, order
 * number, payer, remark and extra text. It also carries a return code and message that drive
 * isSuccess.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class RecordMessage {

    public static class Request extends BaseRequest {

        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 客户标识
         */
        public String userId;

        public String recordId;

        @Override
        public String getTransCode() {
            return "81010014";
        }
    }

    public static class Response extends BaseResponse {
        public String returnCode;

        public String returnMessage;


        /**
         * ⑥：记录ID
         */
        public String recordId;

        /**
         * ⑦：记录金额
         */
        public String recordAmount;

        /**
         * ⑧：记录日期
         */
        public String recordDate;

        /**
         * ⑨：记录类型
         */
        public String recordType;
        /**
         * ⑩：记录状态
         */
        public String recordStatus;

        public String merchantName;

        public String orderNo;

        public String payer;

        /**
         * ⑪：摘要
         */
        public String remark;

        /**
         * All record values are strings, including the amount and date, so callers parse them as
         * needed.
         */
        public String extra;

        @Override
        public boolean isSuccess() {
            // A null returnCode gives false, as equals runs on the literal.
            return "0000".equals(returnCode);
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

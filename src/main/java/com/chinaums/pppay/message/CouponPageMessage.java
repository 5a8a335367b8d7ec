/*
 * Fetches one page of a user's coupons filtered by status and keyword, and receives them split
 * into four groups: disabled, enabled, used and expired, each with its own count. Request supplies
 * merchant, user, page number and size, channel, timestamp and signature, and reports a fixed
 * transaction code. Response echoes the page size and current page, gives the number of records on
 * this page and the overall total, and implements the BaseResponse getters. All counts arrive as
 * strings, so callers parse them before any arithmetic.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.Coupon;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

import java.util.ArrayList;

public class CouponPageMessage {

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
         * 状态
         */
        public String status;

        /**
         * 关键字
         */
        public String keyword;

        /**
         * 渠道
         */
        public String channel;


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

    /**
     * Each group pairs a count with a list, such as enableRecords with enableCoupons; the two are
     * set separately, and nothing here ties a count to the size of its list.
     */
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
         * 每页显示券数
         */
        public String pageSize;

        /**
         * 当前页
         */
        public String currentPage;

        /**
         * 返回记录数
         */
        public String retRecords;

        /**
         * 总数量
         */
        public String totalRecords;

        /**
         * 禁用券总数量
         */
        public String disableRecords;

        /**
         * 禁用券列表
         */
        public ArrayList<Coupon> disableCoupons;

        /**
         * 未禁用券总数量
         */
        public String enableRecords;

        /**
         * 未禁用券列表
         */
        public ArrayList<Coupon> enableCoupons;

        /**
         * 已使用券总数量
         */
        public String usedRecords;

        /**
         * 已使用券列表
         */
        public ArrayList<Coupon> usedCoupons;

        /**
         * 过期券总数量
         */
        public String expiredRecords;

        /**
         * 过期券列表
         */
        public ArrayList<Coupon> expiredCoupons;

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

        /**
         * Lists every paging field and all four coupon groups in declaration order. returnCode and
         * returnMessage are left out, and each list prints through ArrayList.toString or as null.
         */
        @Override
        public String toString() {

            // Example: with pageSize "10", currentPage "2" and every other field null, the text
            // begins "pageSize=10, currentPage=2, retRecords=null".
            return
                    "pageSize=" + pageSize +
                            ", currentPage=" + currentPage +
                            ", retRecords=" + retRecords +
                            ", totalRecords=" + totalRecords +
                            ", disableRecords=" + disableRecords +
                            ", disableCoupons=" + disableCoupons +
                            ", enableRecords=" + enableRecords +
                            ", enableCoupons=" + enableCoupons +
                            ", usedRecords=" + usedRecords +
                            ", usedCoupons=" + usedCoupons +
                            ", expiredRecords=" + expiredRecords +
                            ", expiredCoupons=" + expiredCoupons
                    ;
        }
    }
}

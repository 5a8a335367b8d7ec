/*
 * Asks for the bank list of a given card type and reads back two lists, supported and unsupported
 * banks, with an item count and memo. Response extends BaseResult rather than BaseResponse, so it
 * declares no return code or success check of its own.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.model.BankInfo;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResult;

import java.util.ArrayList;

public class BankListMessage {

    public static class Request extends BaseRequest {

        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 签名
         */
        public String signature;

        /**
         * ①：银行卡类型
         */
        public String bankType;

        @Override
        public String getTransCode() {
            return "81010014";
        }

        /**
         * 时间戳
         */
        public String timestamp;

    }


    public static class Response extends BaseResult {
        public ArrayList<BankInfo> supportBankList;
        public ArrayList<BankInfo> unsupportBankList;
        public String itemCount;
        public String memo;

        @Override
        public String toString() {
            // supportBankList is printed under the label supportBankDetail; each list prints
            // through ArrayList.toString, and a null field prints as "null".
            return "BankListResponse [unsupportBankList=" + unsupportBankList + ","
                    + "supportBankDetail=" + supportBankList + ", itemCount=" + itemCount
                    + ", memo=" + memo + "]";
        }
    }
}

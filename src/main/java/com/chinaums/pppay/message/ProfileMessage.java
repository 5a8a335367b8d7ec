/*
 * Fetches a user's profile by merchant and user id under a fixed transaction code, and reads back
 * the nickname and avatar URL with a return code and message.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class ProfileMessage {
    public static class Request extends BaseRequest {

        public String merchantId;

        public String userId;
        @Override
        public String getTransCode() {
            return "81010014";
        }
    }

    /**
     * nickname and avatarUrl stay null until the reply fills them; the getters below expose only
     * the code and message.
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
         * 昵称
         */
        public String nickname;

        /**
         * 头像地址
         */
        public String avatarUrl;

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

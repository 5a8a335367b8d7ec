/*
 * Checks for an app update. Request fills the platform, OS name, client type and the three version
 * numbers when it is constructed. The reply returns the latest version, force-update flag,
 * download URL and update note.
 */
package com.chinaums.pppay.message;

import com.chinaums.pppay.AppConfig;
import com.chinaums.pppay.app.AppInfo;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;
import com.chinaums.pppay.util.CommonUtils;

public class VersionMessage {

    public static class Request extends BaseRequest {
        public String platformType ="9101";

        public String osName ="ANDROID";

        /**
         * Evaluated at construction: "T" when AppConfig.Env.current equals CommonUtils.ENV_TEST,
         * otherwise "R".
         */
        public String clientType= AppConfig.Env.current.equals(CommonUtils.ENV_TEST)?"T":"R";

        /**
         * AppInfo.getVersion is split on literal dots, so "3.1.4" gives major "3", minor "1" and
         * patch "4". A version with fewer than three parts makes construction throw
         * ArrayIndexOutOfBoundsException.
         */
        public String majorVersion= AppInfo.getVersion().split("\\.")[0];

        public String minorVersion= AppInfo.getVersion().split("\\.")[1];

        public String patchVersion=AppInfo.getVersion().split("\\.")[2];


        @Override
        public String getTransCode() {
            return "20020001";
        }
    }

    public static class Response extends BaseResponse {
        public String returnCode;

        public String returnMessage;

        public String latestVersion;

        public String forceUpdate;

        public String downloadUrl;

        public String updateNote;

        @Override
        public boolean isSuccess() {
            return false;
        }

        @Override
        public String getReturnCode() {
            return returnCode;
        }

        @Override
        public String getReturnMessage() {
            return "";
        }
    }
}

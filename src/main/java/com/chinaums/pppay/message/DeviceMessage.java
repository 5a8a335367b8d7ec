/*
 * Reports or queries devices for a merchant terminal. Request carries network type, model, app and
 * OS versions, brand, remark, timestamp and signature, and returns a fixed transaction code. It
 * also offers getDeviceId to read the handset identifier from Android's telephony service.
 * Response returns one device's number, name, model and IMEI, plus a list of DeviceInfo entries.
 */
package com.chinaums.pppay.message;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.chinaums.pppay.model.DeviceInfo;
import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;
import com.chinaums.pppay.util.CommonUtils;

import java.util.ArrayList;

public class DeviceMessage {
    public static class Request extends BaseRequest {

        /**
         * 商户号
         */
        public String merchantId;

        /**
         * 终端号
         */
        public String terminalId;

        /**
         * 网络类型
         */
        public String networkType;

        /**
         * 设备型号
         */
        public String deviceModel;

        /**
         * app version
         */
        public String appVersion;

        /**
         * os version
         */
        public String osVersion;

        public String brand;

        /**
         * 备注
         */
        public String remark;

        /**
         * 时间戳
         */
        public String timestamp;

        /**
         * 1*签名
         */
        public String signature;

        @Override
        public String getTransCode() {
            return "81010014";
        }
        /**
         * Looks up TelephonyManager through the given Context and returns its device identifier.
         * Android requires the phone-state permission for this call, and the result does not fill
         * any request field by itself.
         */
        public String getDeviceId(Context context) {
             TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        }
    }

    public static class Response extends BaseResponse {
        /**
         * 应答码
         */
        public String returnCode;

        /**
         * 应答消息
         */
        public String returnMessage;

        public String deviceNo;

        public String deviceName;

        public String model;

        public String imei;

        public ArrayList<DeviceInfo> deviceList;


        @Override
        public boolean isSuccess() {
            // An exact "0000" means success; returnCode must be non-null.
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

/*
 * Connects door-opening requests to OpenDoorModelImpl and builds byte payloads from BleConstants.
 * Each request method creates a new callback tied to this presenter. The remote-open callback also
 * receives the guard bean, so it can report a visitor share's outcome through updateShareState.
 * The remaining methods are pure encoders: floor masks set one bit in an 8-byte array filled from
 * the last byte, and the unlock, status and key frames share a header layout and end in an XOR
 * checksum.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import android.text.TextUtils;

import com.priverio.bledoor.sdk.BleConstants;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

public class OpenDoorPresenter extends BasePresenter<OpenDoorContract.OpenDoorView> {

    private OpenDoorContract.OpenDoorModel model;

    public OpenDoorPresenter(String simpleName) {
        model = new OpenDoorModelImpl(simpleName);
    }

    /**
     * 此方法是业主,访客开门重要的网络请求
     */

    public void openDoor(String userType, MyLocksNewBean.GuardListBean bean, String openFloor ) {
        model.openDoor(userType, bean, openFloor, new OpenDoorCallback(this, userType));
    }




    /**
     * 此接口远程模式调用的网络请求接口
     */
    public void openRemote(MyLocksNewBean.GuardListBean bean){

        // The bean travels with the callback so that its isUser value decides whether the result
        // is reported back.
        model.openRemote(bean, new OpenRemoteCallback(this, bean));
    }



    /**
     * @param openState :(0 – 失败  1 – 成功)
     * 更新云app访客分享主机的改变
     */
    public void updateShareState(MyLocksNewBean.GuardListBean bean, String openState){

        model.updateShareState(bean,openState,new UpdateShareStateCallback(this));
    }







    /**
     * 区域开门的模式
     */
    public byte[] encodeFloorMask(String highestFloorStr) {
        // Both branches return an 8-byte array, so callers get the same shape whether or not a
        // floor was given.
        if (TextUtils.isEmpty(highestFloorStr)) {
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        } else {
            return buildFloorMask(parseFloorCode(highestFloorStr));
        }
    }

    private static int parseFloorCode(String floorLevel){
        // Four characters take the first two digits and three characters take the first one, e.g.
        // "1203" gives 12 and "803" gives 8. One or two characters are parsed whole, and any other
        // length gives 1. Non-digit text throws NumberFormatException.
        if (floorLevel.length() == 4) {
            return Integer.parseInt( floorLevel.substring(0, 2));
        } else if (floorLevel.length() == 3) {
            return Integer.parseInt(floorLevel.substring(0, 1));
        }else if (floorLevel.length() == 1) {
            return Integer.parseInt(floorLevel);    //一位数
        }else if (floorLevel.length() == 2) {       //两位数
            return Integer.parseInt(floorLevel);
        }
        return 1;
    }
    /**
     * @return mask array
     */
    private static byte[] buildFloorMask(int floorLevel) {
        byte[] floorMask = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // Floors above 64 do not fit in 8 bytes and return an empty mask; the indexing below
        // expects a floor of at least 1.
        if (floorLevel > 64) return floorMask;

        int index;
        // Floor n sets bit (n-1)%8 of byte 7-(n-1)/8. Floor 16 gives index 2, so byte 6 = 0x80;
        // floor 10 gives index 1 and rem 2, so byte 6 = 0x02; floor 1 sets byte 7 = 0x01.
        int rem = floorLevel % 8;
        if (rem == 0) {
            index = floorLevel / 8 ;
            floorMask[ floorMask.length - index] = (byte) bitValue(floorMask.length);
        } else if (rem != 0) {
            index = floorLevel / 8 ;
            rem = floorLevel % floorMask.length;
            floorMask[floorMask.length - 1 - index] = (byte) bitValue(rem);
        }
        return floorMask;
    }

    private static int bitValue(int exp) {
        // exp runs from 1 to 8 here, giving 1 through 128; 128 cast to a byte becomes -128, which
        // is 0x80.
        return 1 << (exp - 1);
    }









    /**
     * 门禁模式,构建远程开门的信息
     * @param house 房屋门牌号

    */
    public byte[] buildUnlockFrame(String house) {
        // house needs at least four leading digits: "1203" yields the code bytes 12 and 3. Values
        // up to 99 fit in a signed byte unchanged.
        int code1 = Integer.parseInt(house.substring(0, 2));
        int code2 = Integer.parseInt(house.substring(2, 4));
        byte[] code = new byte[]{(byte) code1, (byte) code2};

        // The header is 10, two -1 (0xFF) bytes, 0 and command 25. It is followed by two
        // UNLOCK_PARAM bytes, the two code bytes, a zero, and the last slot, which receives the
        // checksum.
        byte[] content = new byte[]{
                10,
                -1,
                -1,
                0,
                25,
                BleConstants.UNLOCK_PARAM[0],
                BleConstants.UNLOCK_PARAM[1],
                code[0],
                code[1],
                0x00,
                0x00
        };
        // 末字节为前面各字节的异或校验
        byte crc = content[0];
        // The loop stops before the last index so the checksum slot is not folded into its own
        // value.
        for (int i = 1; i < content.length - 1; i++) {
            crc ^= content[i];
        }
        content[content.length - 1] = crc;
        return content;
    }

    /**
     * 下载当前密钥状态码
     */
    public byte[] buildStatusQueryFrame() {
        // Same layout with first byte 14 and command 32; APP_VER and APP_DEVICE_API_LEVEL must
        // each hold at least four bytes.
        byte[] content = new byte[]{
                14,
                -1,
                -1,
                0,
                32,
                BleConstants.APP_VER[0],
                BleConstants.APP_VER[1],
                BleConstants.APP_VER[2],
                BleConstants.APP_VER[3],
                BleConstants.APP_DEVICE_API_LEVEL[0],
                BleConstants.APP_DEVICE_API_LEVEL[1],
                BleConstants.APP_DEVICE_API_LEVEL[2],
                BleConstants.APP_DEVICE_API_LEVEL[3],
                0x00,
                0x00
        };
        // 末字节为前面各字节的异或校验
        byte crc = content[0];
        for (int i = 1; i < content.length - 1; i++) {
            crc ^= content[i];
        }
        content[content.length - 1] = crc;
        return content;
    }

    /**
     * 下载密钥
     */
    public byte[] buildKeyFrame(byte[] keyByte) {
        // Command byte 34. keyByte must hold at least eight bytes: only the first eight are sent,
        // and a shorter array throws ArrayIndexOutOfBoundsException.
        byte[] content = new byte[]{
                14,
                -1,
                -1,
                0,
                34,

                keyByte[0],
                keyByte[1],
                keyByte[2],
                keyByte[3],
                keyByte[4],
                keyByte[5],
                keyByte[6],
                keyByte[7],

                0x00,
                0x00
        };
        // 末字节为前面各字节的异或校验
        byte crc = content[0];
        for (int i = 1; i < content.length - 1; i++) {
            crc ^= content[i];
        }
        content[content.length - 1] = crc;
        return content;
    }




    /**
     * @param highestFloorStr 最高楼层
     * @param lowerFloorStr 最低楼层
     * 区域开门,计算开门的区域
     */
    public byte[] encodeFloorRange(String highestFloorStr, String lowerFloorStr) {
        int floorLevel;
        // An empty value or the literal text "null" gives an all-zero mask.
        if (TextUtils.isEmpty(highestFloorStr) || TextUtils.equals("null", highestFloorStr)) {             //默认设置关闭
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        }else {
            floorLevel = calcFloorOffset(highestFloorStr, lowerFloorStr);
        }
        return buildFloorBitmask(floorLevel);
    }

    private static int calcFloorOffset(String highestFloorStr, String lowerFloorStr) {
        // An empty low floor counts as 1, so the result is the count of floors from low to high
        // inclusive: high 12 and low 5 give 8, which sets byte 7 to 0x80. Non-numeric text throws
        // NumberFormatException.
        String lowerFloorStr_ = TextUtils.isEmpty(lowerFloorStr) ? "1" : lowerFloorStr;
        int highFloorInt = Integer.valueOf(highestFloorStr);
        int lowerFloorInt = Integer.valueOf(lowerFloorStr_);
        return highFloorInt - (lowerFloorInt - 1);
    }

    /**
     * Sets the bit for the given floor in an 8-byte mask, filled from the last byte.
     *
     * @return mask array
     */
    private static byte[] buildFloorBitmask(int floorLevel) {
        byte[] floorMask = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // This also rejects values below 1, so a low floor above the high floor, which gives 0 or
        // less, yields an empty mask.
        if (floorLevel > 64 || floorLevel < 1) return floorMask;
        int i;
        int rem = floorLevel % 8;
        if (rem == 0) {
            i = floorLevel / 8 ;
            floorMask[ floorMask.length - i] = (byte) hexBitValue(floorMask.length);
        } else if (rem != 0) {
            i = floorLevel / 8 ;
            rem = floorLevel % floorMask.length;
            floorMask[floorMask.length - 1 - i] = (byte) hexBitValue(rem);
        }
        return floorMask;
    }
    private static int hexBitValue(int exp) {
        // Formatting as hex and parsing back in base 16 returns the same number, e.g. exp 8 gives
        // "80" and then 128, so the result equals 1 << (exp - 1).
        return Integer.valueOf(Integer.toHexString(1 << (exp - 1)), 16);
    }
}

package com.priverio.bledoor.sdk;

/**
 * Fixed fields of the door command frames built by DDBluetooth and OpenDoorPresenter. Each array
 * has the length its frame slot takes. The frames of the two builders are the same (0x19 open
 * frame, 0x20 password frame), so the presenter's names refer to the same arrays.
 * The door vendor's values for these fields are not known in this project; they are zero here,
 * so a real door will not accept the frames until they are filled in.
 */
public class BleConstants {

    /**
     * 源地址: bytes 5..6 of the 0x19 frame
     */
    public static final byte[] sourceAddress = new byte[2];
    /**
     * 用户名: bytes 5..8 of the 0x20 frame
     */
    public static final byte[] userName = new byte[4];
    /**
     * 用户密码: bytes 9..12 of the 0x20 frame
     */
    public static final byte[] userPassword = new byte[4];

    /**
     * The same slot as sourceAddress in the presenter's 0x19 frame
     */
    public static final byte[] UNLOCK_PARAM = sourceAddress;
    /**
     * The same slot as userName in the presenter's 0x20 frame
     */
    public static final byte[] APP_VER = userName;
    /**
     * The same slot as userPassword in the presenter's 0x20 frame
     */
    public static final byte[] APP_DEVICE_API_LEVEL = userPassword;

    /**
     * Hex text of bytes 5..8 (4 bytes) of the 0x18 frame
     */
    public static final String loginTime = "00000000";
    /**
     * Hex text of bytes 9..14 (6 bytes) of the 0x18 frame
     */
    public static final String loginName = "000000000000";
}

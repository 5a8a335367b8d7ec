package com.priverio.bledoor.sdk;

/**
 * Byte helpers for the door command frames.
 */
public class BleByteUtils {

    /**
     * Hex text to bytes, two digits per byte, the way DDBluetooth reads MAC parts: "a1b2" gives
     * {0xA1, 0xB2}. A trailing odd digit is ignored.
     */
    public static byte[] toBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).intValue();
        }
        return bytes;
    }
}

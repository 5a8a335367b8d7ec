/*
 * Stand-in for BGAQRCode-Android 1.3.x (cn.bingoogolapple.qrcode.core.BarcodeType), written from
 * the app's calls (setType(BarcodeType.TWO_DIMENSION, null)).
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /**
     * Two-dimensional codes: QR code, Data Matrix, Aztec and PDF417.
     */
    TWO_DIMENSION
}

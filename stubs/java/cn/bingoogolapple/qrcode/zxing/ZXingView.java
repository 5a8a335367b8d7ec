/*
 * Stand-in for BGAQRCode-Android 1.3.x (cn.bingoogolapple.qrcode.zxing.ZXingView), written from
 * the app's calls (setType, plus the QRCodeView scanner calls). It keeps the decode formats the
 * app asks for; there is no camera (see QRCodeView).
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class ZXingView extends QRCodeView {

    private Map<DecodeHintType, Object> mHintMap = new EnumMap<>(DecodeHintType.class);

    public ZXingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZXingView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * hintMap, when given, replaces the formats chosen from barcodeType.
     */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        if (hintMap != null) {
            mHintMap = hintMap;
            return;
        }
        mHintMap = new EnumMap<>(DecodeHintType.class);
        if (barcodeType == BarcodeType.TWO_DIMENSION) {
            mHintMap.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE,
                    BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417));
        }
        mHintMap.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }
}

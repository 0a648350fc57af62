// Stand-in for the JLP351 printer SDK wrapper (moduleprint.sdk.jlp351.jpl.Barcode): draws codes.
package com.prironor.main.moduleprint.sdk.jlp351.jpl;

public class Barcode {
    public enum QRCODE_ECC { LEVEL_H }

    public enum BAR_UNIT { x1, x2, x3, x4, x5, x6, x7 }

    public enum BAR_ROTATE { ANGLE_0, ANGLE_90, ANGLE_180, ANGLE_270 }

    private final JPL mJpl;

    Barcode(JPL jpl) {
        mJpl = jpl;
    }

    public void QRCode(int x, int y, int version, QRCODE_ECC ecc, BAR_UNIT unit, JPL.ROTATE rotate, String text) {
        mJpl.draw("QR " + x + "," + y + " " + ecc + " " + unit + " " + rotate + " " + text);
    }

    public void code128(int x, int y, int height, BAR_UNIT unit, BAR_ROTATE rotate, String text) {
        mJpl.draw("CODE128 " + x + "," + y + " " + height + " " + unit + " " + rotate + " " + text);
    }
}

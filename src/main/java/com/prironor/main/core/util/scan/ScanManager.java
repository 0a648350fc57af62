/*
 * Chooses one barcode-scanner implementation when constructed and then routes every scan call to
 * it. A saved scan-ring setting wins first, then substring checks on the device model, then an
 * exact switch on Build.BRAND with nested switches on the model. The choice is wrapped in a
 * ScanInit and fixed for the object's life. If nothing matches, mScanInit stays null, and each
 * public method then does nothing or returns "" or false.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.ScanUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.scanring.ScanRing;
import com.prironor.main.core.util.scanring.SharedPreferencesScanRing;

public class ScanManager {
    /**
     * Action of the broadcast that a scanner sends after it has stored a new result (ZltdScan does
     * this), telling listeners to call getScanResult.
     */
    public static final String BROADST_SCAN_FINISH = "com.prironor.tms.main.main.BROADST_SCAN_FINISH";
    private ScanInit mScanInit;

    public ScanManager() {
        // The ring settings are read from SharedPreferences once, so a change to them only takes
        // effect in a newly built ScanManager.
        ScanRing ring = SharedPreferencesScanRing.getInstance().getScanRing(X.app());
        //如果蓝牙枪对象的地址不为空，优先级最高
        if (ring.isOpen() && !TextUtils.isEmpty(ring.getBlueAddress())) {
            mScanInit = new ScanInit(new SRingScan());
        } else {
            //默认使用手机扫码
            String mode = MobileUtil.getMobileModel();
            Log.d("TAG", "ScanManager: " + Build.BRAND + "*" + mode);
            // "N5L" is excluded so that model reaches the ZLTD branch of the brand switch below.
            // Any other model containing "N5", such as "N5S", stops here with XdlN5Scan.
            if (mode.contains("N5") && !mode.contains("N5L")) {
                mScanInit = new ScanInit(new XdlN5Scan());
            } else if ((mode.contains("Android") && !("qcom".equals(Build.BRAND) && "Android Handheld Terminal".equals(mode))) || mode.contains("95W") || mode.contains("K1") || mode.contains("H2") || mode.contains("T1") || mode.contains("55HC")) {
                mScanInit = new ScanInit(new IDataScan());
            }
        }
        // Reached only when neither check above chose a scanner.
        if (mScanInit == null) {
            Log.e("BRAN:", Build.BRAND);
            // Brand strings are matched exactly and case-sensitively, which is why variants such
            // as "kaicom" and "KAICOM" are listed separately. Brands not listed here leave
            // mScanInit null.
            switch (Build.BRAND) {
                case "Newland":
                case "N5":
                case "NEWLAND":
                    // This inner switch has no default, so a Newland-family device whose model is
                    // not listed ends with no scanner.
                    switch (MobileUtil.getMobileModel()) {
                        case "NLS-MT60":
                        case "simphone":
                        case "n5":
                        case "thimfone":
                            mScanInit = new ScanInit(new XdlScan());
                            break;
                        case "N5":
                            mScanInit = new ScanInit(new XdlN5Scan());
                            break;
                        case "N5S":
                            mScanInit = new ScanInit(new N5SScan());
                            break;
                        case "NLS-MT60E":
                            mScanInit = new ScanInit(new XdlMT60EScan());
                            break;
                        case "NLS-MT65":
                        case "MT65":
                        case "NLS-MT69":
                        case "NLS-MT90":
                        case "NLS-MT66":
                            mScanInit = new ScanInit(new XdlMT66Scan());
                            break;
                    }
                    break;
                case "SUNMI":
                    // Only the L2 and V2_PRO models get a scanner here; other SUNMI models get
                    // none.
                    switch (MobileUtil.getMobileModel()) {
                        case "L2":
                        case "V2_PRO":
                            mScanInit = new ScanInit(new SmL2Scan());
                            break;
                    }
                    break;
                case "N5S":
                    switch (MobileUtil.getMobileModel()) {
                        case "N5S":
                            mScanInit = new ScanInit(new N5SScan());
                            break;
                    }
                    break;
                case "kaicom":
                case "KAICOM":
                    mScanInit = new ScanInit(new KaiLiK7Scan());
                    break;
                case "Honeywell":
                    mScanInit = new ScanInit(new HoneywellScan());
                    break;
                case "JB":
                    mScanInit = new ScanInit(new HtScan());
                    break;
                // Reached only when the model contains none of the substrings checked above, since
                // a model containing "Android" was already handled there.
                case "Android":
                    mScanInit = new ScanInit(new IData95W());
                    break;
                case "qcom":
                    switch (MobileUtil.getMobileModel()) {
                        case "i6200S":
                        case "i6200A":
                        case "I6200A":
                            mScanInit = new ScanInit(new UbxScan());
                            break;
                        case "Android Handheld Terminal":
                            mScanInit = new ScanInit(new UbxAndroidScan());
                            break;
                        case "CRUISE":
                        case "AUTOID Q7":
                        case "AUTOID9":
                            mScanInit = new ScanInit(new DdaScan());
                            break;
                        // Unlisted qcom models default to UbxScan, so every qcom device gets some
                        // scanner.
                        default:
                            mScanInit = new ScanInit(new UbxScan());
                            break;
                    }
                    break;
                case "SEUIC":
                case "AUTOID":
                    switch (MobileUtil.getMobileModel()) {
                        case "msm8610":
                        case "PDT-900":
                        case "PDT-90F":
                        case "PDT-90P":
                        case "AUTOID Q9":
                        case "AUTOID9":
                        case "AUTOID Q7":
                            mScanInit = new ScanInit(new DdaScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new DdaScan());
                            break;
                    }
                    break;
                case "SUPOIN":
                    switch (MobileUtil.getMobileModel()) {
                        case "PDA":
                        case "SHT30":
                        case "SHT36":
                            mScanInit = new ScanInit(new XbScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new XbScan());
                            break;
                    }
                    break;
                case "zltd":
                case "ZLTD":
                    switch (MobileUtil.getMobileModel()) {
                        case "N5L":
                            mScanInit = new ScanInit(new ZltdScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new ZltdScan());
                            break;
                    }
                    break;
                case "alps":
                case "idata":
                case "iData":
                    switch (MobileUtil.getMobileModel()) {
                        case "95":
                        case "Android TD":
                        case "Alps Android":
                        case "simphone":
                        case "Android":
                        case "50 Series":
                        case "iData 95":
                            mScanInit = new ScanInit(new IDataScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new IDataScan());
                            break;
                    }
                    break;
                case "Mobydata":
                    switch (MobileUtil.getMobileModel()) {
                        case "m71":
                            mScanInit = new ScanInit(new MobydataScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new MobydataScan());
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Each delegating method below skips the call when no scanner was chosen, so callers never
     * need to check for null themselves.
     */
    public void startScan(Context context) {
        if (mScanInit != null) {
            mScanInit.startScan(context);
        }
    }

    public void endScan(Context context) {
        if (mScanInit != null) {
            mScanInit.endScan(context);
        }
    }

    /**
     * Returns "" without calling ScanUtil when no scanner exists. With a scanner, a null or empty
     * raw result becomes "" and is still passed to ScanUtil.getOrderNo.
     */
    public String getScanResult() {
        if (mScanInit != null) {
            Log.i("扫描结果", "---:" + mScanInit.getScanResult());
            // The raw result is fetched again for each use rather than once. Trimming turns "
            // ABC123 \n" into "ABC123" before it reaches getOrderNo.
            String scanStr = !TextUtils.isEmpty(mScanInit.getScanResult()) ? mScanInit.getScanResult().trim() : "";
            return ScanUtil.getOrderNo(scanStr);
        } else {
            return "";
        }
    }

    public void startScanLine(Context context) {
        if (mScanInit != null) {
            mScanInit.startScanLine(context);
        }
    }

    public void endScanLine(Context context) {
        if (mScanInit != null) {
            mScanInit.endScanLine(context);
        }
    }

    public void onDestroy(Context context) {
        if (mScanInit != null) {
            mScanInit.onDestroy(context);
        }

    }

    /**
     * Returning false tells the Android key-dispatch chain that the key was not consumed, so
     * normal handling continues when no scanner is present.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mScanInit != null) {
            return mScanInit.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * The returned value may be null when no brand or model matched.
     */
    public ScanInit getmScanInit() {
        return mScanInit;
    }
}

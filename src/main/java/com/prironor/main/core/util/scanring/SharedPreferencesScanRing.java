/*
 * Saves and loads the ScanRing settings in a private SharedPreferences file named after the
 * ScanRing class, through a lazily created singleton. ScanRingManage reads these settings on every
 * startLink and stopLink.
 */
package com.prironor.main.core.util.scanring;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesScanRing {
    private static SharedPreferencesScanRing mInstance;

    private final static String IS_OPEN = "IS_OPEN";
    private final static String BLUE_ADDRESS = "RING_BLUE_ADDRESS";

    public static SharedPreferencesScanRing getInstance() {
        if (mInstance == null) {
            synchronized (SharedPreferencesScanRing.class) {
                if (mInstance == null) {
                    mInstance = new SharedPreferencesScanRing();
                }
            }
        }
        return mInstance;
    }

    /**
     * 存储ScanRing
     */
    public void saveScanRing(ScanRing ringBluDevice, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(ScanRing.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_OPEN, ringBluDevice.isOpen());
        editor.putString(BLUE_ADDRESS, ringBluDevice.getBlueAddress());
        // apply updates the in-memory values at once and writes to disk later, so a following
        // getScanRing already sees them.
        editor.apply();
    }

    public ScanRing getScanRing(Context context) {
        ScanRing ringBluDevice = new ScanRing();
        SharedPreferences preferences = context.getSharedPreferences(ScanRing.class.getName(), Context.MODE_PRIVATE);
        // Missing values load as disabled with an empty address, which makes startLink skip
        // connecting.
        boolean open = preferences.getBoolean(IS_OPEN, false);
        ringBluDevice.setOpen(open);
        String address = preferences.getString(BLUE_ADDRESS, "");
        ringBluDevice.setBlueAddress(address);
        return ringBluDevice;
    }

}

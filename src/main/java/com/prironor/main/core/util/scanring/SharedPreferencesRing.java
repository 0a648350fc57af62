/*
 * Saves and loads a ring device's name and address in a private SharedPreferences file named after
 * the RingBluDevice class. Access goes through a lazily created singleton guarded by
 * double-checked locking.
 */
package com.prironor.main.core.util.scanring;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 扫描到的待连接指环存储
 */
public class SharedPreferencesRing {
    private static SharedPreferencesRing mInstance;

    private final static String RING_BLUE_NAME = "RING_BLUE_NAME";
    /**
     * This key has the same text as the address key in SharedPreferencesScanRing, but the two live
     * in different preference files, so they do not collide.
     */
    private final static String RING_BLUE_ADDRESS = "RING_BLUE_ADDRESS";

    public static SharedPreferencesRing getInstance() {
        if (mInstance == null) {
            synchronized (SharedPreferencesRing.class) {
                if (mInstance == null) {
                    mInstance = new SharedPreferencesRing();
                }
            }
        }
        return mInstance;
    }

    /**
     * 存储待连接指环信息
     */
    public void saveRingInfo(RingBluDevice ringBluDevice, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(RingBluDevice.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(RING_BLUE_NAME, ringBluDevice.getName());
        editor.putString(RING_BLUE_ADDRESS, ringBluDevice.getAddress());
        // apply writes to disk in the background, but a getRingInfo call right after already sees
        // the new values.
        editor.apply();
    }

    public RingBluDevice getRingInfo(Context context) {
        RingBluDevice device = new RingBluDevice();
        SharedPreferences preferences = context.getSharedPreferences(RingBluDevice.class.getName(), Context.MODE_PRIVATE);
        // If nothing has been saved yet, both the name and the address read as empty strings.
        String name = preferences.getString(RING_BLUE_NAME, "");
        String blueAddress = preferences.getString(RING_BLUE_ADDRESS, "");
        device.setName(name);
        device.setAddress(blueAddress);
        return device;
    }
}

/*
 * Answers two Bluetooth questions for printing: which devices are paired, and whether a given
 * address can be printed to. checkPrinter builds on getAddressMap, so pairing is judged by address
 * keys. Each failing check shows a toast and returns false.
 */
package com.prironor.main.moduleprint.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.prironor.main.core.util.log.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 已配对蓝牙打印机
 */
public class BluePrintUtil {

    /**
     * 已配对设备：地址 → 设备名称（打印机型号从名称判断）；没有蓝牙或未开启时为空
     */
    public static Map<String, String> getAddressMap() {
        Map<String, String> map = new HashMap<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // An absent or disabled adapter gives an empty map instead of an error.
        if (adapter == null || !adapter.isEnabled()) {
            return map;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            // Addresses are the keys, and device names are stored as values.
            map.put(device.getAddress(), device.getName());
        }
        return map;
    }

    /**
     * 打印前检查：蓝牙已开启，且该地址的打印机已配对
     */
    public static boolean checkPrinter(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtil.showToast("设备不支持蓝牙");
            return false;
        }
        if (!adapter.isEnabled()) {
            ToastUtil.showToast("请打开蓝牙");
            return false;
        }
        // An empty address is rejected before the lookup. The toast appends the address exactly as
        // passed in.
        if (TextUtils.isEmpty(address) || !getAddressMap().containsKey(address)) {
            ToastUtil.showToast("打印机未配对：" + address);
            return false;
        }
        return true;
    }
}

// Stand-in for the Gprinter SDK (com.gprinternew.io.BluetoothPort): the Bluetooth link to a
// printer. There is no device here: a well-formed Bluetooth address opens, and every write is kept
// (getWrittenData) for a test to read.
package com.gprinternew.io;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class BluetoothPort {
    private static final List<byte[]> sWritten = new ArrayList<>();
    private final String mAddress;
    private boolean mOpen;

    public BluetoothPort(String address) {
        mAddress = address;
    }

    public boolean openPort() {
        mOpen = mAddress != null && BluetoothAdapter.checkBluetoothAddress(mAddress);
        return mOpen;
    }

    public void closePort() {
        mOpen = false;
    }

    public void writeDataImmediately(Vector<Byte> data) {
        writeDataImmediately(data, 0, data.size());
    }

    public void writeDataImmediately(Vector<Byte> data, int offset, int length) {
        if (!mOpen) throw new IllegalStateException("port not open");
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) bytes[i] = data.get(offset + i);
        synchronized (sWritten) {
            sWritten.add(bytes);
        }
    }

    /** Everything written to any port so far, one array per write. */
    public static List<byte[]> getWrittenData() {
        synchronized (sWritten) {
            return new ArrayList<>(sWritten);
        }
    }
}

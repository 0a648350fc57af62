/*
 * Connects to a Bluetooth scanning ring as an RFCOMM client and turns its frames into scan
 * results. startScan reads the ring's stored address, and autoLink either requests bonding or
 * starts a ConnectThread. The thread reports 119 or 102 to mHandler, which on 119 starts an
 * AcceptThread on the shared clientSocket. Frames arrive as message 1 and are checked by
 * CRCVerify; those with order "02" become the result announced by BROADST_SCAN_FINISH. endScan
 * stops the reader and closes the socket.
 */
package com.prironor.main.core.util.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.prironor.main.core.util.scanring.AcceptThread;
import com.prironor.main.core.util.scanring.CRCVerify;
import com.prironor.main.core.util.scanring.Helper;
import com.prironor.main.core.util.scanring.SharedPreferencesRing;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

public class RingScan implements IScan {
    private AcceptThread acceptThread;
    private String address;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Only ConnectThread's constructor writes this, and the handler and cancel read it, so it
     * refers to the socket of the most recently created ConnectThread.
     */
    private BluetoothSocket clientSocket;
    private int protocol = 0;
    private Context mContext;
    private String scanResult = "";
    private ConnectThread connectThread;

    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.prironor.tms.main.main.BROADST_SCAN_FINISH");
        context.sendBroadcast(intent);
    }

    /**
     * Created without a Looper, so it is bound to the thread that constructs RingScan, which must
     * have one. Results and status messages are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 must carry a byte[] in obj. A null map from bytesToMap is treated
                    // as a length or check error.
                    byte[] message = (byte[]) msg.obj;
                    HashMap map = CRCVerify.bytesToMap(message);
                    Log.e("aaa", "mHandler-map-" + map);
                    if (map != null) {
                        String data = (String) map.get("datas");
                        String order = (String) map.get("order");
                        // Only frames whose order field is "02" carry a barcode in "datas"; frames
                        // with other orders are read and dropped.
                        if (order.equals("02")) {
                            scanResult = data;
                            sendScanFinishBroadcast(mContext);
                        }
                    } else {
                        setStatusText("长度或校验位错误");
                    }
                    break;
                case 102:
                    setStatusText("连接失败！");
                    break;
                case 119:
                    setStatusText("连接成功");
                    // The reader starts only after the connect succeeded, on the same socket that
                    // ConnectThread connected.
                    acceptThread = new AcceptThread(clientSocket, mHandler);
                    acceptThread.start();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void startScan(Context context) {
        // The context is kept because the handler sends its finish broadcast through mContext, not
        // through a parameter.
        mContext = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        address = SharedPreferencesRing.getInstance().getRingInfo(context).getAddress();
        autoLink(address);
    }

    @Override
    public void endScan(Context context) {
        // The null and alive checks let endScan run safely even if no connection was ever made.
        if (acceptThread != null && acceptThread.isAlive()) {
            acceptThread.cancel();
        }
        if (connectThread != null) {
            connectThread.cancel();
        }
    }

    @Override
    public void startScanLine(Context context) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public void endScanLine(Context context) {

    }

    /**
     * 方法描述：自动连接配对
     *
     * @param address 指环蓝牙地址
     */
    private void autoLink(String address) {
        // address must be a valid Bluetooth address: getRemoteDevice runs outside the try and
        // throws IllegalArgumentException for a malformed one.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        try {
            Boolean returnValue = false;
            // An unbonded ring is only asked to bond, through the hidden createBond method called
            // by reflection; this call does not connect it. A ring in BOND_BONDING gets neither
            // step.
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                returnValue = (Boolean) createBondMethod.invoke(device);
            } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                // The old thread's socket is closed first, so only one connection attempt stays
                // open; the new thread then overwrites clientSocket.
                if (connectThread != null) {
                    connectThread.cancel();
                }
                connectThread = new ConnectThread(device);
                connectThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以客户端方式连接已配对的指环
     */
    class ConnectThread extends Thread {
        BluetoothDevice device;
        OutputStream os = null;

        public ConnectThread(BluetoothDevice device) {
            this.device = device;
            try {
                // A failure here leaves clientSocket null, which run reports as message 102.
                clientSocket = device.createRfcommSocketToServiceRecord(Helper.uuid);
            } catch (IOException e) {
                clientSocket = null;
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            if (clientSocket == null) {
                mHandler.sendEmptyMessage(102);
                return;
            }
            try {
                // connect blocks until the link is made or fails, which is why it runs on this
                // thread. On failure the socket is closed and 102 is sent.
                clientSocket.connect();
                mHandler.sendEmptyMessage(119);
            } catch (IOException e) {
                mHandler.sendEmptyMessage(102);
                try {
                    clientSocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return;
            }
        }

        public void writeData(byte[] buffer) {
            try {
                os = clientSocket.getOutputStream();
                os.write(buffer);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void cancel() {
            try {
                if (clientSocket != null) {
                    clientSocket.close();
                }
            } catch (IOException e) {
            }
        }
    }

    private void setStatusText(String str) {
    }
}

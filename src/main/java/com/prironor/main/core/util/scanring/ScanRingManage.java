/*
 * Keeps a single Bluetooth link to a ring in static state. startLink reloads the saved settings
 * and, when they are enabled with an address, starts a ConnectThread for the bonded device. That
 * thread creates or reuses the shared clientSocket, connects it, and posts CONNECTFAIL or
 * CONNECTSUCCESS to mHandler, which runs on the looper of the thread that called startLink. The
 * first success creates looperRunnable over that socket and initialises the single-thread pool,
 * after which startLooper can submit it, and ACCEPTDATAS messages go to the registered listener.
 * stopLink removes the task, shuts the pool down, closes the socket and drops the handler.
 */
package com.prironor.main.core.util.scanring;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scanring.thread.RingLooperRunnable;
import com.prironor.main.core.util.scanring.thread.RingSingleThreadPoolManager;

import java.io.IOException;

public class ScanRingManage {

    /**
     * Holds the settings loaded by startLink or stopLink. startLooper does nothing while this is
     * null or disabled.
     */
    private static ScanRing scanRing;
    /**
     * 是否连接
     */
    public static boolean isConnect = false;
    /**
     * 连接线程
     */
    private static ConnectThread connectThread;
    /**
     * 蓝牙连接对象
     */
    private static BluetoothSocket clientSocket;
    /**
     * 蓝牙适配器
     */
    private static BluetoothAdapter mBluetoothAdapter;
    /**
     * 蓝牙操作LOOPER任务
     */
    private static RingLooperRunnable looperRunnable;

    /**
     * Drops any earlier link, then connects only when the stored settings are enabled and a
     * non-empty address is saved.
     */
    public static void startLink() {
        stopLink();
        scanRing = SharedPreferencesScanRing.getInstance().getScanRing(X.app());
        if (scanRing.isOpen()) {
            if (!TextUtils.isEmpty(scanRing.getBlueAddress())) {
                autoLink(scanRing.getBlueAddress());
            }
        }
    }

    /**
     * Every field cleared here is rebuilt on the next link: autoLink recreates connectThread, and
     * looperRunnable and the pool init come back on the next CONNECTSUCCESS.
     */
    public static void stopLink() {
        scanRing = SharedPreferencesScanRing.getInstance().getScanRing(X.app());
        if (looperRunnable != null) {
            stopLooper();
            RingSingleThreadPoolManager.getInstance().shutdown();
            looperRunnable = null;
        }
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (mHandler != null) {
            mHandler = null;
        }
    }

    /**
     * The first two checks fail silently and the others show a toast. Only when all of them pass
     * is the read task submitted to the pool.
     */
    public static void startLooper() {
        if (scanRing == null) {
            return;
        }
        if (!scanRing.isOpen()){
            return;
        }
        if (connectThread == null) {
            ToastUtil.showToast("指环扫描未初始化！");
            return;
        }
        if (clientSocket == null) {
            ToastUtil.showToast("指环未连接！");
            return;
        }
        if (!clientSocket.isConnected()) {
            ToastUtil.showToast("指环已断开连接！");
            return;
        }
        if (looperRunnable == null) {
            ToastUtil.showToast("指环读取信息失败！");
            return;
        }

        RingSingleThreadPoolManager.getInstance().submit(looperRunnable);
    }

    /**
     * This also clears the result listener, so setResultListener must be called again before
     * results are delivered.
     */
    public static void stopLooper() {
        if (looperRunnable != null)
            RingSingleThreadPoolManager.getInstance().remove(looperRunnable);
        if (mResultListener!=null){
            mResultListener=null;
        }
    }

    private static void autoLink(String blueAddress) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            // An invalid address makes getRemoteDevice throw IllegalArgumentException, which the
            // catch below prints and swallows.
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(blueAddress);
            if (device == null) {
                ToastUtil.showToast("设备信息不存在!请检查指环设备");
                return;
            }

            // Only a bonded device is connected. BOND_NONE shows a toast, and a device that is
            // still bonding is left untouched.
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                ToastUtil.showToast("该指环未配对，请配对后使用");
            } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                initHandler();
                if (connectThread == null) {
                    synchronized (ScanRingManage.class) {
                        if (connectThread == null)
                            connectThread = new ConnectThread();
                    }
                }
                // A Thread can be started only once, so this depends on stopLink having cleared
                // connectThread, and startLink always calls stopLink first.
                connectThread.setDevice(device);
                connectThread.start();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static Handler mHandler;

    /**
     * The Handler is created once, under the class lock with a double check. It binds to
     * Looper.myLooper, so the calling thread must have a looper.
     */
    private static void initHandler() {
        if (mHandler == null) {
            synchronized (ScanRingManage.class) {
                if (mHandler == null) {
                    mHandler = new Handler(Looper.myLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case Helper.ACCEPTDATAS:
                                    if (mResultListener!=null) {
                                        mResultListener.onResult((String) msg.obj);
                                    }
                                    break;
                                case Helper.CONNECTFAIL:
                                    // Dropping the socket reference makes the next connectBtRing
                                    // create a new one.
                                    clientSocket = null;
                                    isConnect = false;
                                    ToastUtil.showToast("连接失败！");
                                    break;
                                case Helper.CONNECTSUCCESS:
                                    // The read task is created on the link's first success and
                                    // keeps the socket held at that moment.
                                    if (looperRunnable == null) {
                                        synchronized (ScanRingManage.class) {
                                            if (looperRunnable == null) {
                                                RingSingleThreadPoolManager.getInstance().init();
                                                looperRunnable = new RingLooperRunnable(mHandler, clientSocket);
                                            }
                                        }
                                    }
                                    isConnect = true;
                                    ToastUtil.showToast("连接成功！");
                                    break;
                            }
                        }
                    };
                }
            }
        }
    }

    static class ConnectThread extends Thread {
        BluetoothDevice device;

        public ConnectThread() {
        }

        public void setDevice(BluetoothDevice device) {
            this.device = device;
        }

        @Override
        public void run() {
            // mHandler is copied before connecting, so a stopLink that sets it to null in the
            // meantime does not break the sends below.
            Handler handler = mHandler;
            connectBtRing();
            // connectBtRing leaves clientSocket null when the socket could not be created.
            BluetoothSocket socket = clientSocket;
            if (socket == null) {
                handler.sendEmptyMessage(Helper.CONNECTFAIL);
                return;
            }
            try {
                socket.connect();
                // 连接成功
                handler.sendEmptyMessage(Helper.CONNECTSUCCESS);
            } catch (IOException e) {
                // 连接失败
                cancel();
                handler.sendEmptyMessage(Helper.CONNECTFAIL);
            }
        }

        /**
         * 连接指环
         */
        void connectBtRing() {
            // An existing socket is kept only when it points at the same address as device.
            // Otherwise it is closed and replaced by a new RFCOMM socket, created under the class
            // lock.
            if (clientSocket != null) {
                // 进行下次连接蓝牙设备前的有关判断
                String tmpAddr = device.getAddress();
                String strAddr2 = clientSocket.getRemoteDevice()
                        .getAddress();
                if (!tmpAddr.equals(strAddr2)) {
                    cancel();
                    clientSocket = null;
                }
            }
            if (clientSocket == null) {
                synchronized (ScanRingManage.class) {
                    if (clientSocket == null) {
                        try {
                            clientSocket = device
                                    .createRfcommSocketToServiceRecord(Helper.uuid);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        /**
         * Closes and clears the shared clientSocket. If close throws, the exception is ignored and
         * the reference is kept.
         */
        public void cancel() {
            try {
                if (clientSocket != null) {
                    clientSocket.close();
                    clientSocket = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only one listener is held at a time: a new call replaces the previous one, and stopLooper
     * clears it.
     */
    public static void setResultListener(onRingScanResultListener resultListener) {
        mResultListener = resultListener;
    }

    static onRingScanResultListener mResultListener = null;

    public interface onRingScanResultListener {
        void onResult(String result);
    }
}

package com.prironor.main.core.util.scan;

import android.content.Context;
import android.view.KeyEvent;

/**
 * 扫描设备接口：每种 PDA 扫描头一个实现，由 ScanManager 按机型选出。
 * 扫描结果就绪后实现类发送 ScanManager.BROADST_SCAN_FINISH 广播，接收方再通过 getScanResult 读取。
 */
public interface IScan {

    void onCreate(Context context);

    void onStart(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    /**
     * 开始监听扫描头
     */
    void startScan(Context context);

    /**
     * 停止监听扫描头，须与 startScan 使用同一个 context
     */
    void endScan(Context context);

    void startScanLine(Context context);

    void endScanLine(Context context);

    /**
     * @return 按键是否已被扫描头消费
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * @return 最近一次的扫描结果
     */
    String getScanResult();
}

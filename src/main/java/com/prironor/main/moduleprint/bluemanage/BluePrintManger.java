/*
 * Starts the PrintLPKManage Bluetooth printing layer and, when it reports success, launches the
 * foreground keep-alive service. The task-service methods pass straight through to PrintLPKManage.
 */
package com.prironor.main.moduleprint.bluemanage;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.sdk.lpk130.PrintLPKManage;

public class BluePrintManger {

    /**
     * description: 连接蓝牙打印
     */
    public static void init(Application app){
        try {
            PrintLPKManage.init(app);
        // The service starts only if isInit is true after init, so a failed init posts no
        // notification.
        if (PrintLPKManage.isInit) {
            // 启动前台保活服务
            Intent startService = new Intent(X.app(), PrintKeepLiveService.class);
            app.startService(startService);
        }
        } catch (Exception e) {
            Log.e("BluePrintManger", "Bluetooth print init failed", e);
        }
    }

    public static void bindPrintTaskService() {
        PrintLPKManage.bindPrintTaskService();
    }
    public static void unBindTaskService() {
        PrintLPKManage.unBindTaskService();
    }
}

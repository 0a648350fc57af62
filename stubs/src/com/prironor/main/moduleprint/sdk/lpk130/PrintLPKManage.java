// Stand-in for the LPK130 printer SDK wrapper (moduleprint.sdk.lpk130.PrintLPKManage): sets up the
// printer manager and binds its print-task service. There is no printer service here: init only
// marks the manager set up, binding does nothing.
package com.prironor.main.moduleprint.sdk.lpk130;

import android.app.Application;

public class PrintLPKManage {
    public static boolean isInit;

    public static void init(Application app) {
        isInit = true;
    }

    public static void bindPrintTaskService() {
    }

    public static void unBindTaskService() {
    }
}

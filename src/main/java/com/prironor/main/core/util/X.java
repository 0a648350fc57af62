package com.prironor.main.core.util;

import android.app.Application;

/**
 * Holds the application instance so code without a Context can reach it. BaseApplication calls
 * init in onCreate; app() returns null before that.
 */
public class X {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application app() {
        return sApp;
    }
}

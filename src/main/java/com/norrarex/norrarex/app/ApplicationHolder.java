package com.norrarex.norrarex.app;

import android.app.Application;

/**
 * Process-wide reference to the running Application, for code that has no Context of its own.
 * The Application sets it when it is created.
 */
public final class ApplicationHolder {

    private static Application instance;

    private ApplicationHolder() {
    }

    public static Application getInstance() {
        return instance;
    }

    public static void setInstance(Application application) {
        instance = application;
    }
}

package com.norrarex.lib.base;

import android.content.Context;

/**
 * The application context for library code that is handed none. The Application sets it when it
 * starts.
 */
public final class ContextHolder {

    private static Context context;

    private ContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextHolder.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}

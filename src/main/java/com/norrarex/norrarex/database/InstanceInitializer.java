/*
 * Zero-argument function that BasketSQLiteOpenHelper's lazy holder runs on first access to build
 * the shared helper.
 */
package com.norrarex.norrarex.database;

import android.content.Context;

import com.norrarex.norrarex.YoyoApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceInitializer extends Lambda<BasketSQLiteOpenHelper> implements Function0<BasketSQLiteOpenHelper> {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    InstanceInitializer() {
        super(0);
    }

    @Override
    public final BasketSQLiteOpenHelper invoke() {
        BasketSQLiteOpenHelper.BasketSQLiteOpenHelperCompanion basketHelper = BasketSQLiteOpenHelper.Companion;
        YoyoApplication.Companion companion = YoyoApplication.Companion;
        // Uses the application context, which lives as long as the process and so suits a helper
        // kept for the app's whole lifetime.
        Context applicationContext = companion.getInstance().getApplicationContext();
        return new BasketSQLiteOpenHelper(applicationContext);
    }
}

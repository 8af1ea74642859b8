/*
 * Zero-argument function that builds the shared YoyoSQLiteOpenHelper from the SDK's application
 * context; the helper's lazy holder runs it once, on the first getInstance call.
 */
package com.norrarex.lib.database;

import com.norrarex.lib.YoyoSdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceInitializer extends Lambda<YoyoSQLiteOpenHelper> implements Function0<YoyoSQLiteOpenHelper> {

    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    @Override
    public final YoyoSQLiteOpenHelper invoke() {
        return new YoyoSQLiteOpenHelper(YoyoSdk.getAppContext(), null);
    }

    InstanceInitializer() {
        super(0);
    }
}

/*
 * Zero-argument factory for a Kotlin lazy holder. It returns the ApplicationDatabase from its
 * companion getInstance, using the YoyoSdk application context as read at the moment invoke runs.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.YoyoSdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseProvider extends Lambda<ApplicationDatabase> implements Function0<ApplicationDatabase> {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    @Override
    public final ApplicationDatabase invoke() {
        return ApplicationDatabase.Companion.getInstance(YoyoSdk.getAppContext());
    }

    DatabaseProvider() {
        super(0);
    }
}

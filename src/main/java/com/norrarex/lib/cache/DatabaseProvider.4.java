/*
 * Zero-argument function given to LazyKt.lazy in StampCardRepository, so ApplicationDatabase is
 * obtained with YoyoSdk's app context only on the first read of the database field.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseProvider extends Lambda<ApplicationDatabase> implements Function0<ApplicationDatabase> {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    DatabaseProvider() {
        super(0);
    }

    @Override
    public final ApplicationDatabase invoke() {
        return ApplicationDatabase.Companion.getInstance(YoyoSdk.getAppContext());
    }
}

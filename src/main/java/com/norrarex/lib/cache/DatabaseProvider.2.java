/*
 * Supplies the database for ContentRepository's lazy field: on first use it asks
 * ApplicationDatabase's companion for the instance bound to the SDK's application context.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseProvider extends Lambda<ApplicationDatabase> implements Function0<ApplicationDatabase> {

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    DatabaseProvider() {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
    }

    @Override
    public final ApplicationDatabase invoke() {
        return ApplicationDatabase.Companion.getInstance(YoyoSdk.getAppContext());
    }
}

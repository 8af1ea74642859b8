/*
 * Lazily supplies the Room application database: a stateless singleton initializer that returns
 * the shared database instance for the SDK's application context.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseProvider extends Lambda<ApplicationDatabase> implements Function0<ApplicationDatabase> {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    @Override
    public final ApplicationDatabase invoke() {
        return ApplicationDatabase.Companion.getInstance(YoyoSdk.getAppContext());
    }

    DatabaseProvider() {
        // Arity zero, matching the no-argument invoke.
        super(0);
    }
}

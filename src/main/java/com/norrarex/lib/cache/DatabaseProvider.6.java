/*
 * Supplies the ApplicationDatabase as a zero-argument lazy initializer, taken from
 * ApplicationDatabase.Companion.getInstance with the SDK's application context.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.YoyoSdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseProvider extends Lambda<ApplicationDatabase> implements Function0<ApplicationDatabase>
{
    public static final DatabaseProvider instance = new DatabaseProvider();

    DatabaseProvider() {
        super(0);
    }

    @Override
    public final ApplicationDatabase invoke() {
        // The context is read on each invoke, not when the shared instance is built.
        return ApplicationDatabase.Companion.getInstance(YoyoSdk.getAppContext());
    }
}

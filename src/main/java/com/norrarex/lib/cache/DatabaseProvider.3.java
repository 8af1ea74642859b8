/*
 * Supplies the database for lazy initialisation: each invoke asks ApplicationDatabase.Companion
 * for its instance bound to the application context from YoyoSdk, and OfferRepository invokes it
 * only on first use.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.YoyoSdk;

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

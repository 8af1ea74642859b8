package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument provider of the application database for YoyoSdk's app context. Any instance reuse
 * is left to getInstance.
 * Supplies the Room database to the repository's lazy field. Runs once on first access, so
 * YoyoSdk's app context must be set by then.
 */
final class ApplicationDatabaseProvider extends Lambda<ApplicationDatabase> implements Function0<ApplicationDatabase> {
   public static final ApplicationDatabaseProvider INSTANCE = new ApplicationDatabaseProvider();

   ApplicationDatabaseProvider() {
      super(0);
   }

   @Override
   public final ApplicationDatabase invoke() {
      return ApplicationDatabase.Companion.getInstance(YoyoSdk.getAppContext());
   }
}

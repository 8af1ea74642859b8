/*
 * Rx action that fetches the application Room database for the SDK's stored context and closes it;
 * nothing happens when no instance is returned.
 */
package com.norrarex.lib;

import androidx.room.RoomDatabase;

import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

final class DatabaseCloseAction implements io.reactivex.functions.Action {
   public static final DatabaseCloseAction INSTANCE = new DatabaseCloseAction();

   @Override
   public final void run() {
      RoomDatabase database = ApplicationDatabase.Companion.getInstance(YoyoSdk.INSTANCE.getAppContext());
      if(database != null) {
         database.close();
      }

   }
}

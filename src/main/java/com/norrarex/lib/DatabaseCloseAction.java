package com.norrarex.lib;

import androidx.room.j_2;

import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

/**
 * Closes the Room database tied to the app context. It does nothing when getInstance returns null.
 */
final class DatabaseCloseAction implements io.reactivex.functions.Action {
   public static final DatabaseCloseAction INSTANCE = new DatabaseCloseAction();

   @Override
   public final void run() {
      j_2 database = ApplicationDatabase.Companion.getInstance(YoyoSdk.INSTANCE.getAppContext());
      if(database != null) {
         database.d();
      }

   }
}

/*
 * Queries the retailer-loyalty-stats table with no filter arguments on subscription, emits the
 * rows as a single list, then completes; if the query throws, an empty list is emitted instead of
 * an error.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.RetailerLoyaltyStatsTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

final class LoadVouchersOnSubscribe<T> implements io.reactivex.ObservableOnSubscribe {
   public static final LoadVouchersOnSubscribe INSTANCE = new LoadVouchersOnSubscribe();

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter it) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      AppDataCache cache = AppDataCache.instance;
      // Getting the database happens outside the try, so an exception here, or a null database,
      // goes to the emitter as an error rather than an empty list.
      SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(writableDatabase, "YoyoSQLiteOpenHelper.instance.writableDatabase");
      List list;
      try {
         RetailerLoyaltyStatsTable table = RetailerLoyaltyStatsTable.instance;
         list = new ArrayList<>();
         // mask 30 leaves the four optional query arguments at their defaults
         table.query(writableDatabase, null, null, null, null, list);
      } catch (Exception e) {
         Log.e("SQLite", "some serious exception", e);
         // Nulling the list drops rows added before the exception, so subscribers receive an empty
         // list.
         list = null;
      }

      it.onNext(list == null ? kotlin.collections.CollectionsKt.emptyList() : list);
      it.onComplete();
   }
}

/*
 * Source for the cached module ordering: on each subscription it reads every row of the module
 * order table into a list, emits that list once and completes.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.ModuleOrderTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ModuleOrderCacheReader implements ObservableOnSubscribe<List<ModuleOrderType>> {
    @Override
    public final void subscribe(ObservableEmitter<List<ModuleOrderType>> emitter) {
        // The query runs synchronously on whichever thread subscribes, and a new read happens on
        // every subscription.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            ArrayList<ModuleOrderType> list = new ArrayList<>();
            ModuleOrderTable.INSTANCE.query(writableDatabase, null, null, null, null, list);
            emitter.onNext(list);
            emitter.onComplete();
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            // Completing with no item on failure lets concat move on to the network stream, and
            // makes the fallback end quietly rather than with an error.
            emitter.onComplete();
        }
    }
}

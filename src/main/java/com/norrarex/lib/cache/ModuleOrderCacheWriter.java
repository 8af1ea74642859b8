/*
 * Persists each module ordering fetched from the network by replacing the whole module order
 * table, so the table holds the most recent successful response.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.ModuleOrderTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ModuleOrderCacheWriter<T> implements Consumer<List<? extends ModuleOrderType>> {
    public static final ModuleOrderCacheWriter INSTANCE = new ModuleOrderCacheWriter();

    ModuleOrderCacheWriter() {
    }

    @Override
    public final void accept(List<? extends ModuleOrderType> list) {
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            // Clearing first removes rows from earlier responses, including types no longer
            // listed. An exception from either call is logged and swallowed, so the list still
            // continues downstream.
            ModuleOrderTable.INSTANCE.delete(writableDatabase, null, null);
            ModuleOrderTable.INSTANCE.insertAll(writableDatabase, null, list);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
    }
}

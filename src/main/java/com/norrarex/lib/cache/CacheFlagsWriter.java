/*
 * Stores each freshly fetched flag list in the local database. It is a doOnNext step of
 * getContentFlags and runs ahead of FlagsBroadcaster.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.ContentFlagTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CacheFlagsWriter<T> implements Consumer<List<ContentFlag>> {

    public static final CacheFlagsWriter INSTANCE = new CacheFlagsWriter<>();

    @Override
    public final void accept(List<ContentFlag> contentFlag) {

        // Runs outside the try, so a failure to open the database becomes a stream error handled
        // by CacheFallbackOnError.
        SQLiteDatabase sqLiteDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            ContentFlagTable contentFlagTable = ContentFlagTable.INSTANCE;
            contentFlagTable.delete(sqLiteDatabase, null, null);
            contentFlagTable.insertAll(sqLiteDatabase, null, contentFlag);
        } catch (Exception e) {
            // Delete and insert failures are only logged, so the list still continues downstream.
            Log.e("SQLite", "some serious exception", e);
        }
    }
}

/*
 * Observable source that queries PointsTable on the shared writable database and emits the
 * resulting list once, followed by onComplete. Exceptions from the query are logged under the
 * SQLite tag and turned into an empty list.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.PointsTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class TimestampTableLoader<T> implements ObservableOnSubscribe {
    public static final TimestampTableLoader INSTANCE = new TimestampTableLoader();

    TimestampTableLoader() {
    }

    @Override
    public final void subscribe(ObservableEmitter it) {
        // This line is not inside the try, so a failure to open the database escapes instead of
        // becoming the empty fallback.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        List list;
        try {
            PointsTable table = PointsTable.INSTANCE;
            list = new ArrayList<>();
            // 30 marks the four null arguments as defaults
            table.query(writableDatabase, null, null, null, null, list);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            // Any rows already added are dropped, so a failure part-way through yields an empty
            // list rather than partial rows.
            list = null;
        }
        it.onNext(list == null ? CollectionsKt.emptyList() : list);
        it.onComplete();
    }

}

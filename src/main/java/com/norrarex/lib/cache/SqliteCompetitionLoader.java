/*
 * Reads the rows MenuTable.query gathers from the writable database into a list, emits it in a
 * single onNext and completes. Any exception from the query is logged and replaced by an empty
 * list.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.MenuTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class SqliteCompetitionLoader<T> implements ObservableOnSubscribe {
    public static final SqliteCompetitionLoader INSTANCE = new SqliteCompetitionLoader();

    SqliteCompetitionLoader() {
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AppDataCache appDataCache = AppDataCache.instance;
        // Not covered by the catch: an error opening the database leaves subscribe, and
        // Observable.create reports it through onError.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        List rows;
        try {
            MenuTable menuTable = MenuTable.INSTANCE;
            List arrayList = new ArrayList<>();
            // Mask 30 leaves the four optional query arguments at their defaults.
            menuTable.query(writableDatabase, null, null, null, null, arrayList);
            // Set only once query has finished, so a throw midway drops the partly filled list.
            rows = arrayList;
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            rows = null;
        }
        if (rows == null) {
            rows = CollectionsKt.emptyList();
        }
        emitter.onNext(rows);
        emitter.onComplete();
    }
}

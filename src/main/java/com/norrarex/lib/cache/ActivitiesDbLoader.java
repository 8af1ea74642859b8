/*
 * Reads the stored activities from the local SQLite database and emits them as one list for
 * EntryRepositoryImpl, which uses it as the cached copy shown before a network result and as the
 * fallback after a network failure. Each subscription runs a fresh query into a new list, so
 * subscribing again rereads the table.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.ActivityTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivitiesDbLoader<T> implements io.reactivex.ObservableOnSubscribe<List<Activity>> {
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<List<Activity>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "YoyoSQLiteOpenHelper.instance.writableDatabase");
        try {
            ActivityTable activityTable = ActivityTable.INSTANCE;
            ArrayList<Activity> arrayList = new ArrayList<>();
            activityTable.query(writableDatabase, null, null, null, null, arrayList);
            emitter.onNext(arrayList);
            emitter.onComplete();
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            emitter.onComplete();
        }
    }
}

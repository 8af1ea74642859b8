/*
 * Overwrites the activity table with each list the network pipeline produces: every row is
 * deleted, then the new list is inserted, so the table mirrors the latest successful fetch.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.ActivityTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ActivitiesSaver<T> implements io.reactivex.functions.Consumer<List<Activity>> {
    public static final ActivitiesSaver instance = new ActivitiesSaver<>();

    @Override
    public final void accept(List<Activity> list) {
        // Opening the database is outside the try, so a failure here escapes accept and becomes a
        // stream error.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "YoyoSQLiteOpenHelper.instance.writableDatabase");
        try {
            // Replace the stored activities with the fresh list
            ActivityTable.INSTANCE.delete(writableDatabase, null, null);
            ActivityTable activityTable = ActivityTable.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(list, "activities");
            activityTable.insertAll(writableDatabase, null, list);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
    }
}

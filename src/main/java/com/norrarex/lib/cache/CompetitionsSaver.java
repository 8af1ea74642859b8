/*
 * Replaces the contents of the competition-entry table with each list the network pipeline yields,
 * deleting all rows and then inserting the new ones. It runs after CompetitionsPublisher in the
 * doOnNext chain, so the in-memory stream updates before storage.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.CompetitionEntryTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CompetitionsSaver<T> implements io.reactivex.functions.Consumer<List<CompetitionEntry>> {
    public static final CompetitionsSaver instance = new CompetitionsSaver<>();

    @Override
    public final void accept(List<CompetitionEntry> list) {
        // This call sits outside the try, so an exception while opening the database propagates
        // and turns into a stream error.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "YoyoSQLiteOpenHelper.instance.writableDatabase");
        try {
            // Replace the stored competition entries with the fresh list
            CompetitionEntryTable.competitionEntryTable.delete(writableDatabase, null, null);
            CompetitionEntryTable competitionEntryTable = CompetitionEntryTable.competitionEntryTable;
            Intrinsics.checkNotNullExpressionValue(list, "competitions");
            competitionEntryTable.insertAll(writableDatabase, null, list);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
    }
}

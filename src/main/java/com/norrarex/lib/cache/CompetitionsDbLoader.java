/*
 * Loads the stored competition entries from SQLite and emits them as a single list, serving as the
 * cached copy before the network result and as the fallback when the request fails. A new list is
 * filled on each subscription, so the table is reread every time.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.CompetitionEntryTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CompetitionsDbLoader<T> implements io.reactivex.ObservableOnSubscribe<List<CompetitionEntry>> {
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<List<CompetitionEntry>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "YoyoSQLiteOpenHelper.instance.writableDatabase");
        try {
            CompetitionEntryTable competitionEntryTable = CompetitionEntryTable.competitionEntryTable;
            ArrayList<CompetitionEntry> arrayList = new ArrayList<>();
            competitionEntryTable.query(writableDatabase, null, null, null, null, arrayList);
            emitter.onNext(arrayList);
            emitter.onComplete();
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            emitter.onComplete();
        }
    }
}

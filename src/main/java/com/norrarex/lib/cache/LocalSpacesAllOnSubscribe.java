/*
 * Reads every row of AllRetailerSpacesTable on each subscription, emits them as one list, then
 * completes; getAllRetailerSpaces uses it both as the stored first part of its concat and as its
 * error fallback.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.AllRetailerSpacesTable;
import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LocalSpacesAllOnSubscribe implements ObservableOnSubscribe {
    @Override
    public final void subscribe(ObservableEmitter it) {
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

        try {
            AllRetailerSpacesTable table = AllRetailerSpacesTable.instance;
            List results = new ArrayList();
            // The list handed to query is the one emitted next, so it must be a fresh list per
            // subscription.
            table.query(db, null, null, null, null, results);
            it.onNext(results);
            it.onComplete();
        } catch (Exception e) {
            // A failed query is logged and ends the stream with onComplete and no list, so a
            // concat moves on to the network request instead of failing.
            Log.e("SQLite", "some serious exception", e);
            it.onComplete();
        }
    }
}

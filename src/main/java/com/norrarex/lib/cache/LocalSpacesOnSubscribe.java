/*
 * Reads every row of RetailerSpaceTable on each subscription and emits them as one list, then
 * completes; getSortedSpacesFromDb wraps it and sorts the result before getRetailerSpaces uses it.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.RetailerSpaceTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LocalSpacesOnSubscribe implements ObservableOnSubscribe {
    @Override
    public final void subscribe(ObservableEmitter it) {
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

        try {
            RetailerSpaceTable table = RetailerSpaceTable.instance;
            List results = new ArrayList();
            table.query(db, null, null, null, null, results);
            it.onNext(results);
            it.onComplete();
        } catch (Exception e) {
            // A failed query is logged and completes without a list, so the concat in
            // getRetailerSpaces still subscribes to the network request afterwards.
            Log.e("SQLite", "some serious exception", e);
            it.onComplete();
        }
    }
}

/*
 * On each subscription, reads every stored content flag and emits them as one list, then
 * completes. CacheFallbackOnErrorB uses it to stand in for a failed request.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.ContentFlagTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CachedFlagsErrorSource<T> implements ObservableOnSubscribe<List<ContentFlag>> {

    @Override
    public final void subscribe(ObservableEmitter<List<ContentFlag>> it) {
        // Runs outside the try, so an exception here escapes subscribe, and Observable.create
        // turns it into onError.
        SQLiteDatabase sqLiteDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            List<ContentFlag> kitten = new ArrayList<>();
            ContentFlagTable.INSTANCE.query(sqLiteDatabase, null, null, null, null, kitten);
            it.onNext(kitten);
            it.onComplete();
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            // A failed query still completes, with no list, so the subscriber sees an empty stream
            // rather than an error.
            it.onComplete();
        }
    }

}

package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.InAppPurchaseTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

/**
 * Emits every stored purchase once and completes; retailer filtering happens downstream. On a
 * database exception it logs and completes without a value.
 */
public final class LocalPurchasesLoader<T> implements ObservableOnSubscribe {
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            ArrayList arrayList = new ArrayList<>();
            InAppPurchaseTable.INSTANCE.query(writableDatabase, null, null, null, null, arrayList);
            emitter.onNext(arrayList);
            emitter.onComplete();
        } catch (Exception exception) {
            Log.e("SQLite", "some serious exception", exception);
            emitter.onComplete();
        }
    }
}

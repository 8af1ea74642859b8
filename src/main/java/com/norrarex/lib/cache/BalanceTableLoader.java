/*
 * Observable source that queries ReferralCampaignTable on the shared writable database and emits
 * the resulting list once before completing. Exceptions from the query are logged under the SQLite
 * tag and replaced by an empty list.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.ReferralCampaignTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class BalanceTableLoader<T> implements ObservableOnSubscribe {
    public static final BalanceTableLoader INSTANCE = new BalanceTableLoader();

    BalanceTableLoader() {
    }

    @Override
    public final void subscribe(ObservableEmitter it) {
        // Opening the database happens before the try, so an exception thrown here escapes
        // subscribe instead of being logged.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        List list;
        try {
            ReferralCampaignTable table = ReferralCampaignTable.instance;
            list = new ArrayList<>();
            // 30 marks the four null arguments as defaults
            table.query(writableDatabase, null, null, null, null, list);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            list = null;
        }
        // list is null only when the catch ran, so subscribers get exactly one list, then
        // onComplete, and never a query error.
        it.onNext(list == null ? CollectionsKt.emptyList() : list);
        it.onComplete();
    }
}

/*
 * Observable source that loads retailer groups of the university kind through AppDataCache, emits
 * them as one list, and completes. Exceptions from the load are logged and replaced by an empty
 * list.
 */
package com.norrarex.lib.cache;

import android.util.Log;

import com.norrarex.lib.database.YoyoSQLiteOpenHelper;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class UniversityListLoader<T> implements ObservableOnSubscribe {
    public static final UniversityListLoader INSTANCE = new UniversityListLoader();

    UniversityListLoader() {
    }

    @Override
    public final void subscribe(ObservableEmitter it) {
        AppDataCache cache = AppDataCache.instance;
        // The returned database is not kept, but this call still runs before the load, and any
        // exception it throws falls outside the try.
        YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        List list;
        try {
            list = AppDataCache.access$loadRetailerGroups(cache, "university");
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            list = null;
        }
        // Only the catch leaves list null, so exactly one list is emitted before onComplete.
        it.onNext(list == null ? CollectionsKt.emptyList() : list);
        it.onComplete();
    }
}

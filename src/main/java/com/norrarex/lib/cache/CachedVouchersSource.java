/*
 * Reads the locally stored vouchers that have not expired, emits them as one list and completes.
 * VoucherCache.createVoucherObservable uses it as the cache side of voucher streams.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.VoucherTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CachedVouchersSource<T> implements ObservableOnSubscribe {

    @Override
    public final void subscribe(ObservableEmitter it) {
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

        try {
            // Current time in epoch milliseconds as text, compared against the stored expiresAt
            // column.
            String currentTimestamp = String.valueOf(new Date().getTime());

            List<Voucher> vouchersFromDb = new ArrayList<>();
            // Rows whose expiresAt is 0 are kept whatever the time; other rows only if expiry is
            // later than now. Example: at now 1000, rows with 0 and 1500 are kept and 900 is
            // dropped.
            VoucherTable.INSTANCE.query(db, "expiresAt = ? OR expiresAt > ?", new String[]{"0", currentTimestamp}, null, null, vouchersFromDb);

            it.onNext(vouchersFromDb);
            it.onComplete();
        } catch (Exception e) {
            // On failure nothing is emitted and the source completes.
            Log.e("SQLite", "some serious exception", e);
            it.onComplete();
        }
    }
}

/*
 * Implements the voucher service by joining remote API calls with a SQLite voucher table and the
 * in-memory vouchers subject in AppDataCache. Each remote call starts from the user session,
 * passes its id and token to YoyoApi, and routes errors through HttpErrorParser and a handler.
 * That handler either triggers the specific-error path or notifies the app-config listener. Writes
 * to the table are followed by a re-query that pushes the unexpired, valid rows to the subject, so
 * the subject follows the table. When a voucher-list fetch fails with an ordinary error,
 * getVouchers falls back to the table. With includeDeemed it emits the cached list first.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.VoucherTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherFeatures;
import com.norrarex.lib.io.model.yoyo.body.BodyShareVoucher;
import com.norrarex.lib.io.model.yoyo.data.DataBranchUrl;
import com.norrarex.lib.io.model.yoyo.data.DataVouchers;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.ResponseVoucher;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VoucherCache implements VoucherService {

    /**
     * Builds the API service on first use through ApiLazyInitializer; getApi is the only reader.
     */
    private final Lazy apiLazy = LazyKt.lazy(ApiLazyInitializer.INSTANCE);

    /**
     * Cache-side stream: reads unexpired rows once, then applies the validity and retailer filters
     * with the same rules as the network path. getVouchers uses it both as the includeDeemed
     * prefix and as the fallback for ordinary errors.
     */
    private Observable<List<Voucher>> createVoucherObservable(boolean includeInvalid, Long retailerId) {
        Observable obs = Observable.create(new CachedVouchersSource<>());
        return obs.map(new DeemedValidVoucherFilter<>(includeInvalid))
                .map(new DeemedRetailerVoucherFilter<>(retailerId));
    }

    /**
     * Stores one voucher and republishes the table. The delete by id before insert makes the fresh
     * copy take the place of the old row rather than sit beside it.
     */
    private void upsertVoucher(Voucher voucher) {
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

        try {
            VoucherTable.INSTANCE.delete(db, "id = ?", new String[]{String.valueOf(voucher.getId())});
            VoucherTable.INSTANCE.insertAll(db, null, kotlin.collections.CollectionsKt.arrayListOf(new Voucher[]{voucher}));

            String currentTimestamp = String.valueOf(new Date().getTime());
            // The subject receives the whole filtered table, not only the voucher just written.
            io.reactivex.subjects.BehaviorSubject vouchers = AppDataCache.instance.getVouchers();

            List<Voucher> vouchersFromDb = new ArrayList<>();
            // Same unexpired rule as CachedVouchersSource: expiresAt of 0 or later than now.
            VoucherTable.INSTANCE.query(db, "expiresAt = ? OR expiresAt > ?", new String[]{"0", currentTimestamp}, null, null, vouchersFromDb);

            List<Voucher> results = new ArrayList<>();
            for (Voucher voucherFromDb : vouchersFromDb) {
                // Only valid vouchers are published, whatever includeInvalid a caller used
                // elsewhere.
                if (voucherFromDb.isValidVoucher$lib_yoyogoProductionRelease()) {
                    results.add(voucherFromDb);
                }
            }

            vouchers.onNext(results);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
    }

    /**
     * Makes the table match the latest server list for one scope, then republishes. Example:
     * retailerId 7 deletes only rows with retailerId 7 before inserting; a null retailerId clears
     * the whole table.
     */
    private void replaceVouchers(List<Voucher> vouchers, Long retailerId) {
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

        try {
            // Delete scope follows request scope, so a retailer-specific fetch leaves other
            // retailers' cached vouchers in place.
            if (retailerId != null) {
                VoucherTable.INSTANCE.delete(db, "retailerId = ?", new String[]{String.valueOf(retailerId.longValue())});
            } else {
                VoucherTable.INSTANCE.delete(db, null, null);
            }
            VoucherTable.INSTANCE.insertAll(db, null, vouchers);

            // Now is read after the insert, so the published list is checked against expiry at
            // publish time.
            String currentTimestamp = String.valueOf(new Date().getTime());
            io.reactivex.subjects.BehaviorSubject vouchersFromCache = AppDataCache.instance.getVouchers();

            List<Voucher> vouchersFromDb = new ArrayList<>();
            VoucherTable.INSTANCE.query(db, "expiresAt = ? OR expiresAt > ?", new String[]{"0", currentTimestamp}, null, null, vouchersFromDb);

            List<Voucher> results = new ArrayList<>();
            for (Voucher voucherFromDb : vouchersFromDb) {
                if (voucherFromDb.isValidVoucher$lib_yoyogoProductionRelease()) {
                    results.add(voucherFromDb);
                }
            }

            vouchersFromCache.onNext(results);
        } catch (Exception e) {
            // Logged and swallowed; getVouchers still emits the server list even if the table
            // write failed.
            Log.e("SQLite", "some serious exception", e);
        }
    }

    /**
     * Resolves a share URL for a voucher: session, then createVoucherShareUrl, then error parsing,
     * then BranchUrlErrorHandler, then the URL string. Nothing is read from or written to the
     * table.
     */
    @Override
    public Observable<String> getVoucherCode(long voucherId) {
        Observable obs =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataBranchUrl>>>() {
                            @Override
                            public final ObservableSource<? extends Response<DataBranchUrl>> apply(UserIdAndToken userIdAndToken) {
                                // The version string "v5" is passed on every API call in this
                                // class.
                                return getApi()
                                        .createVoucherShareUrl(
                                                userIdAndToken.getUserToken(),
                                                "v5",
                                                userIdAndToken.getUserId(),
                                                voucherId
                                        );
                            }
                        });
        // The error handler sits before map, so a failure never reaches BranchUrlMapper; the
        // stream ends with the original error after the side effect.
        return HttpErrorParser.parseObservableError$default(obs, null, 1, null)
                .onErrorResumeNext(BranchUrlErrorHandler.INSTANCE)
                .map(BranchUrlMapper.INSTANCE);
    }

    /**
     * Writes through insertAll without clearing anything first, then republishes under the same
     * expiry and validity rules.
     */
    @Override
    public void saveVouchers(List<Voucher> vouchers) {
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

        try {
            // Rows are not removed first, so vouchers from earlier saves stay in the table.
            VoucherTable.INSTANCE.insertAll(db, null, vouchers);

            String currentTimestamp = String.valueOf(new Date().getTime());
            io.reactivex.subjects.BehaviorSubject vouchersFromCache = AppDataCache.instance.getVouchers();

            List<Voucher> vouchersFromDb = new ArrayList<>();
            VoucherTable.INSTANCE.query(db, "expiresAt = ? OR expiresAt > ?", new String[]{"0", currentTimestamp}, null, null, vouchersFromDb);

            List<Voucher> results = new ArrayList<>();
            for (Voucher voucherFromDb : vouchersFromDb) {
                if (voucherFromDb.isValidVoucher$lib_yoyogoProductionRelease()) {
                    results.add(voucherFromDb);
                }
            }

            // Publishes the filtered table contents, which may include vouchers from earlier saves
            // as well as the ones passed in.
            vouchersFromCache.onNext(results);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
    }

    /**
     * Sends a voucher share to a phone number through sendVoucherShare, with the number in the
     * request body. It completes on success. On error, ShareErrorHandler runs its side effect and
     * the Completable still fails; there is no cache fallback.
     */
    @Override
    public Completable redeemVoucher(String phoneNumber, long voucherId) {
        Completable comp =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMapCompletable(new Function<UserIdAndToken, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(UserIdAndToken userIdAndToken) {
                                return getApi()
                                        .sendVoucherShare(
                                                userIdAndToken.getUserToken(),
                                                "v5",
                                                userIdAndToken.getUserId(),
                                                voucherId,
                                                new BodyShareVoucher(phoneNumber, null, 2, null)
                                        );
                            }
                        });
        return HttpErrorParser.parseCompletableError(comp)
                .onErrorResumeNext(ShareErrorHandler.INSTANCE);
    }

    /**
     * Loads vouchers from the server and keeps the cache in step. Order: session, getVouchers
     * call, error parsing, drop expired, replace the table for this retailer scope and republish,
     * then apply the caller's validity and retailer filters. Ordinary errors notify the listener
     * and switch to the cached stream; specific errors fail the stream.
     */
    @Override
    public Observable<List<Voucher>> getVouchers(
            String status,
            boolean includeInvalid,
            Long retailerId,
            boolean includeDeemed,
            VoucherFeatures features
    ) {
        Observable observable =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataVouchers>>>() {
                            @Override
                            public final ObservableSource<? extends Response<DataVouchers>> apply(UserIdAndToken userIdAndToken) {
                                // includeInvalid is sent as "yes" or left out, and the feature
                                // type is sent only when features is non-null.
                                return getApi()
                                        .getVouchers(
                                                userIdAndToken.getUserToken(),
                                                "v5",
                                                userIdAndToken.getUserId(),
                                                status,
                                                includeInvalid ? "yes" : null,
                                                retailerId,
                                                features != null ? features.getType() : null
                                        );
                            }
                        });
        // replaceVouchers runs on the unexpired but unfiltered list, so invalid vouchers are
        // stored even when the caller excludes them. The filters shape only what is emitted.
        Observable obs = HttpErrorParser.parseObservableError$default(observable, null, 1, null)
                .map(UnexpiredVoucherMapper.INSTANCE)
                .doOnNext(new Consumer<List<Voucher>>() {
                    @Override
                    public final void accept(List<Voucher> vouchers) {
                        replaceVouchers(vouchers, retailerId);
                    }
                })
                .map(new ValidVoucherFilter<>(includeInvalid))
                .map(new RetailerVoucherFilter<>(retailerId))
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<? extends Voucher>>>() {
                    @Override
                    public final ObservableSource<? extends List<Voucher>> apply(Throwable error) {
                        Observable observable;

                        // Specific errors fail the stream. Any other error falls back to the
                        // cached vouchers with the same filters, so the caller still receives a
                        // list.
                        if (YoyoErrorChecks.isSpecificError(error)) {
                            YoyoErrorChecks.triggerSpecificError(error);
                            observable = Observable.error(error);
                        } else {
                            final AppUpdateListener listener = YoyoSdk.getAppConfig();
                            if (listener != null) {
                                listener.onUpdateFailed(error);
                            }
                            // Example: with includeDeemed set and the network failing, the caller
                            // gets the cached list twice, once from the prefix and once from this
                            // fallback.
                            observable = createVoucherObservable(includeInvalid, retailerId);
                        }
                        return observable;
                    }
                });

        // concat subscribes to the network stream only after the cache stream completes, so the
        // cached list always arrives before the server list.
        if (includeDeemed) {
            // concat fetches from cache first
            obs = Observable.concat(createVoucherObservable(includeInvalid, retailerId), obs);
        }

        return obs;
    }

    /**
     * Fetches one voucher through startRedemptionTimer, upserts it into the table and returns it
     * as a Single. singleOrError fails if the stream emits no item or more than one.
     */
    @Override
    public Single<Voucher> getVoucher(long voucherId) {
        Observable obs =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(new Function<UserIdAndToken, ObservableSource<? extends ResponseVoucher<Voucher>>>() {
                            @Override
                            public final ObservableSource<? extends ResponseVoucher<Voucher>> apply(UserIdAndToken userIdAndToken) {
                                return getApi()
                                        .startRedemptionTimer(
                                                userIdAndToken.getUserToken(),
                                                "v5",
                                                userIdAndToken.getUserId(),
                                                voucherId
                                        );
                            }
                        });
        // upsertVoucher runs only on a successful response. VoucherErrorHandler always re-raises,
        // so unlike getVouchers there is no cache fallback here.
        Single solo = HttpErrorParser.parseObservableError$default(obs, null, 1, null)
                .map(VoucherDataMapper.INSTANCE)
                .doOnNext(new Consumer<Voucher>() {
                    @Override
                    public final void accept(Voucher voucher) {
                        upsertVoucher(voucher);
                    }
                })
                .onErrorResumeNext(VoucherErrorHandler.INSTANCE)
                .singleOrError();
        return solo;
    }

    /**
     * The first call builds the service through the lazy holder; later calls reuse that instance.
     */
    private final YoyoApi getApi() {
        return (YoyoApi) apiLazy.getValue();
    }
}

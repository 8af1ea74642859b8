/*
 * Serves in-app purchases, PBBA payment creation and status, and voucher purchases for the current
 * user. Each public method turns every session emission into one YoyoApi call using that session's
 * token. It then passes the result through HttpErrorParser, unwraps the payload with an extractor,
 * and reports failures through YoyoErrorChecks or the AppUpdateListener. Fetched purchase lists
 * are also written to InAppPurchaseTable and pushed to AppDataCache, and they are read back from
 * the table when a fetch fails.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.HttpErrorParser;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.cardvalidation.EnumNameUtils;
import com.norrarex.lib.cardvalidation.PbbaExclusivity;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.InAppPurchaseTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.body.BodyIAPPbba;
import com.norrarex.lib.io.model.yoyo.body.BodyInAppPurchase;
import com.norrarex.lib.io.model.yoyo.data.DataInAppPurchases;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;
import com.norrarex.lib.io.model.yoyo.data.DataVouchers;
import com.norrarex.lib.io.model.yoyo.data.PbbaPaymentStatus;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseRepository implements InAppPurchaseService {
    /**
     * Lazy YoyoApi holder. The client is built on the first getApiService call and shared by all
     * four requests.
     */
    private final Lazy apiService;
    /**
     * Receives the vouchers to save: every voucher from a voucher purchase, but those from a
     * payment status only when it reports SUCCESS.
     */
    private final VoucherService vouchersRequester;

    public PurchaseRepository(VoucherService voucherService) {
        this.vouchersRequester = voucherService;
        this.apiService = LazyKt.lazy(ApiServiceProvider.INSTANCE);
    }

    private final YoyoApi getApiService() {
        return (YoyoApi) this.apiService.getValue();
    }

    // Stored purchases, narrowed to one retailer when an id is given
    private final Observable<List<InAppPurchase>> createLocalPurchases(final Long retailerId) {
        // Observable.create is cold, so each subscription reads the table again. On a database
        // error the loader completes without emitting a list.
        Observable create = Observable.create(new LocalPurchasesLoader<>());
        // With retailerId 7, stored rows for retailers 3, 7 and 7 become the two rows for retailer
        // 7; a null retailerId keeps every row.
        create = create.map(new RetailerPurchaseFilter<>(retailerId));
        return create;
    }

    /**
     * Any SQLite exception here is logged and swallowed, so a failed write never fails the fetch
     * stream that calls this method from doOnNext.
     */
    private final void replaceLocalPurchases(List<InAppPurchase> purchases, Long retailerId) {
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            // A retailer id limits the delete to that retailer's rows, so other retailers' cached
            // purchases survive; for example, id 7 removes only rows with retailerId 7. A null id
            // clears the whole table.
            if (retailerId != null) {
                InAppPurchaseTable.INSTANCE.delete(writableDatabase, "retailerId = ?", new String[]{String.valueOf(retailerId)});
            } else {
                InAppPurchaseTable.INSTANCE.delete(writableDatabase, null, null);
            }
            InAppPurchaseTable inAppPurchaseTable = InAppPurchaseTable.INSTANCE;
            inAppPurchaseTable.insertAllWithForeignKey(writableDatabase, null, purchases);
            io.reactivex.subjects.BehaviorSubject inAppPurchases = AppDataCache.instance.getInAppPurchases();
            ArrayList<InAppPurchase> arrayList = new ArrayList<>();
            // The re-query has no selection, so AppDataCache receives the whole table, not just
            // the rows written above.
            inAppPurchaseTable.query(writableDatabase, null, null, null, null, arrayList);
            inAppPurchases.onNext(arrayList);
        } catch (Exception exception) {
            Log.e("SQLite", "some serious exception", exception);
        }
    }

    @Override
    public Observable<List<InAppPurchase>> getInAppPurchases(final String trigger, final Long retailerId, final List<? extends PbbaExclusivity> exclusivities, boolean useCache) {
        Observable flatMap = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataInAppPurchases>>>() {
            @Override
            public final ObservableSource<? extends Response<DataInAppPurchases>> apply(UserIdAndToken userIdAndToken) {
                // Exclusivities are sent as one query string built by EnumNameUtils; useCache is
                // never sent and only decides the local read below.
                return PurchaseRepository.this.getApiService().getInAppPurchaseItems(userIdAndToken.getUserToken(), "v5", userIdAndToken.getUserId(), trigger, retailerId, EnumNameUtils.toQueryString(exclusivities));
            }
        });
        // Order matters here: the list is cached in doOnNext before onErrorResumeNext, so only a
        // successfully extracted list is written, while errors from any earlier stage reach the
        // fallback.
        flatMap = HttpErrorParser.parseObservableError$default(flatMap, null, 1, null).map(InAppPurchasesExtractor.instance).doOnNext(new Consumer<List<InAppPurchase>>() {
            @Override
            public final void accept(List<InAppPurchase> list) {
                // This runs before the list is emitted downstream, so the table and AppDataCache
                // are already updated when a subscriber sees the list.
                PurchaseRepository.this.replaceLocalPurchases(list, retailerId);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<? extends InAppPurchase>>>() {
            @Override
            public final Observable<List<InAppPurchase>> apply(Throwable error) {
                AppUpdateListener appConfig;
                // A specific error gets no local fallback and is passed on to the subscriber.
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error);
                    return Observable.error(error);
                } else {
                    // Any other error is reported, if a listener is configured, and replaced by
                    // the stored purchases for the same retailer, so the stream can still finish
                    // with cached data.
                    appConfig = YoyoSdk.getAppConfig();
                    if (appConfig != null) {
                        appConfig.onUpdateFailed(error);
                    }
                    return PurchaseRepository.this.createLocalPurchases(retailerId);
                }
            }
        });
        // When useCache is set, stored purchases are emitted first. Concat subscribes to the network
        // stream only after the local read completes.
        if (useCache) {
            // With useCache set and a non-specific fetch error, the stored list is emitted twice:
            // first here, then by the fallback.
            flatMap = Observable.concat(createLocalPurchases(retailerId), flatMap);
        }
        return flatMap;
    }

    @Override
    public Observable<DataPbbaPayment> getPbbaPayment(final long inAppPurchaseId, final String returnUri) {
        Observable flatMap = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataPbbaPayment>>>() {
            @Override
            public final ObservableSource<? extends Response<DataPbbaPayment>> apply(UserIdAndToken userIdAndToken) {
                return PurchaseRepository.this.getApiService().createPbbaPayment(userIdAndToken.getUserToken(), "v5", new BodyIAPPbba(inAppPurchaseId, returnUri));
            }
        });
        // PaymentErrorHandler reports the error and then rethrows it, so this stream has no
        // fallback value.
        flatMap = HttpErrorParser.parseObservableError$default(flatMap, null, 1, null).map(PaymentExtractor.instance).onErrorResumeNext(PaymentErrorHandler.instance);
        return flatMap;
    }

    @Override
    public Observable<DataPbbaPaymentStatus> getPbbaPaymentStatus(final long transactionId) {
        Observable flatMap = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataPbbaPaymentStatus>>>() {
            @Override
            public final ObservableSource<? extends Response<DataPbbaPaymentStatus>> apply(UserIdAndToken userIdAndToken) {
                return PurchaseRepository.this.getApiService().getPbbaPaymentStatus(userIdAndToken.getUserToken(), "v5", transactionId);
            }
        });
        // Every status is still emitted to the subscriber; only SUCCESS also saves the attached
        // vouchers.
        flatMap = HttpErrorParser.parseObservableError$default(flatMap, null, 1, null).map(PaymentStatusExtractor.instance).doOnNext(new Consumer<DataPbbaPaymentStatus>() {
            @Override
            public final void accept(DataPbbaPaymentStatus dataPbbaPaymentStatus) {
                if (dataPbbaPaymentStatus.getStatus() == PbbaPaymentStatus.SUCCESS) {
                    VoucherService voucherService = PurchaseRepository.this.vouchersRequester;
                    List vouchers = dataPbbaPaymentStatus.getVouchers();
                    // If saving throws, doOnNext turns the exception into onError, and
                    // PaymentStatusErrorHandler then reports and rethrows it.
                    voucherService.saveVouchers(vouchers);
                }
            }
        }).onErrorResumeNext(PaymentStatusErrorHandler.instance);
        return flatMap;
    }

    @Override
    public Observable<List<Voucher>> getPbbaVouchers(final long inAppPurchaseId, final String cardId) {
        Observable flatMap = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataVouchers>>>() {
            @Override
            public final ObservableSource<? extends Response<DataVouchers>> apply(UserIdAndToken userIdAndToken) {
                // The purchase id is sent as its decimal string, and the card id travels in
                // BodyInAppPurchase.
                return PurchaseRepository.this.getApiService().purchaseInAppPurchaseItem(userIdAndToken.getUserToken(), "v5", userIdAndToken.getUserId(), String.valueOf(inAppPurchaseId), new BodyInAppPurchase(true, cardId));
            }
        });
        flatMap = HttpErrorParser.parseObservableError$default(flatMap, null, 1, null).map(VouchersExtractor.instance).doOnNext(new Consumer<List<Voucher>>() {
            @Override
            public final void accept(List<Voucher> list) {
                VoucherService voucherService = PurchaseRepository.this.vouchersRequester;
                // Each voucher list returned by the purchase is saved before it is emitted.
                voucherService.saveVouchers(list);
            }
        }).onErrorResumeNext(VouchersErrorHandler.instance);
        return flatMap;
    }
}

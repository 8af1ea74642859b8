/*
 * Serves a detailed transaction by reference from a local SQLite cache first, then from the remote
 * transactions API, and writes each fresh result back into the cache. The public method
 * concatenates two sources. The first is a database read built from LocalTransactionSource and
 * FirstTransactionMapper. The second is a session-authenticated API call mapped by
 * DetailedTransactionMapper and stored by TransactionCacheWriter. Both database helpers open the
 * shared writable database from the singleton open helper, and the API client is created lazily
 * the first time a remote request is made.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.TransactionsApi;
import com.norrarex.lib.d.d.api.TransactionService;
import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.DetailedTransactionTable;
import com.norrarex.lib.database.StampItemTable;
import com.norrarex.lib.database.TransactionItemTable;
import com.norrarex.lib.database.TransactionPaymentDetailsTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.lib.io.model.yoyo.data.DataDetailedTransaction;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.YoyoSdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class DetailedTransactionRepository
  implements TransactionService
{
  /**
   * Built by TransactionServiceProvider on the first getValue call, so the Retrofit service is
   * created at most once per repository instance and only when the remote source first runs.
   */
  private final Lazy transactionServiceLazy = LazyKt.lazy(TransactionServiceProvider.INSTANCE);
  
  /**
   * Emits at most one cached transaction and then completes. An unknown reference or a failed
   * query completes with no item rather than an error, which lets concat move on to the remote
   * source.
   */
  private final Observable<DetailedTransaction> loadFromDatabase(final String reference)
  {
    return Observable.create(new LocalTransactionSource<List<DetailedTransaction>>(reference)).flatMap(FirstTransactionMapper.INSTANCE);
  }
  
  private final TransactionsApi getTransactionService()
  {
    return (TransactionsApi)transactionServiceLazy.getValue();
  }
  
  @Override
  public Observable<DetailedTransaction> getTransactionDetails(final String reference)
  {
    Observable<DetailedTransaction> cachedTransaction = loadFromDatabase(reference);
    // This runs only after the cached source completes, because concat subscribes to its second
    // source only then. The session supplies the token and user id that the API call needs.
    Observable remoteResponse = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataDetailedTransaction>>>()
    {
      @Override
      public final ObservableSource<? extends Response<DataDetailedTransaction>> apply(UserIdAndToken user)
      {
        return getTransactionService().getTransaction(user.getUserToken(), "v5", user.getUserId(), reference);
      }
    });
    // The cached transaction is emitted first, then the fresh one from the API, which is also written to the cache.
    return Observable.concat(cachedTransaction, HttpErrorParser.parseObservableError$default(remoteResponse, null, 1, null).map(DetailedTransactionMapper.INSTANCE).doOnNext(TransactionCacheWriter.INSTANCE).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends DetailedTransaction>>()
    {
      @Override
      public final ObservableSource<? extends DetailedTransaction> apply(Throwable error)
      {
        error.printStackTrace();
        Observable<DetailedTransaction> result;
        // Errors flagged by YoyoErrorChecks are handed to its trigger and still propagated, which
        // ends the stream without any cache fallback.
        if (YoyoErrorChecks.isSpecificError(error))
        {
          YoyoErrorChecks.triggerSpecificError(error);
          result = Observable.error(error);
        }
        else
        {
          // For other errors the configured listener, when one is set, is told of the failure.
          // Because the database is then read again, a subscriber that already got the cached
          // transaction receives it a second time.
          AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();
          if (appUpdateListener != null) {
            appUpdateListener.onUpdateFailed(error);
          }
          // Other failures fall back to the cached transaction.
          result = loadFromDatabase(reference);
        }
        return result;
      }
    }));
  }
  
  static final class DetailedTransactionMapper<T, R>
    implements Function<Response<DataDetailedTransaction>, DetailedTransaction>
  {
    public static final DetailedTransactionMapper INSTANCE = new DetailedTransactionMapper();
    
    @Override
    public final DetailedTransaction apply(Response<DataDetailedTransaction> response)
    {
      // The setter's return value becomes the mapped item, so the emitted transaction carries the
      // outlet and amount details from the same response data.
      return response.getData().getTransaction().setAdditionalInfo$lib_yoyogoProductionRelease(response.getData().getOutlet(), response.getData().getAmountDetails());
    }
  }
  
  static final class FirstTransactionMapper<T, R>
    implements Function<List<DetailedTransaction>, ObservableSource<? extends DetailedTransaction>>
  {
    public static final FirstTransactionMapper INSTANCE = new FirstTransactionMapper();
    
    @Override
    public final ObservableSource<? extends DetailedTransaction> apply(List<DetailedTransaction> transactions)
    {
      // Turns the list into zero or one emission. Only element 0 is passed on, and any further
      // rows are ignored.
      return Observable.create(new FirstTransactionEmitter<>(transactions));
    }
    
    static final class FirstTransactionEmitter<T>
      implements ObservableOnSubscribe<DetailedTransaction>
    {
      final List<DetailedTransaction> transactions;
      
      FirstTransactionEmitter(List<DetailedTransaction> transactions)
      {
        this.transactions = transactions;
      }
      
      @Override
      public final void subscribe(ObservableEmitter<DetailedTransaction> emitter)
      {
        // A subscriber that has already disposed gets nothing, not even completion.
        if (emitter.isDisposed()) {
          return;
        }
        if (!transactions.isEmpty()) {
          emitter.onNext(transactions.get(0));
        }
        emitter.onComplete();
      }
    }
  }
  
  public static final class LocalTransactionSource<T>
    implements ObservableOnSubscribe<List<DetailedTransaction>>
  {
    final String reference;
    
    public LocalTransactionSource(String reference)
    {
      this.reference = reference;
    }
    
    @Override
    public final void subscribe(ObservableEmitter<List<DetailedTransaction>> emitter)
    {
      SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      try
      {
        List<DetailedTransaction> transactions = new ArrayList<>();
        // Rows are matched on the reference column through a bound argument, and the table helper
        // collects the results into the list.
        DetailedTransactionTable.INSTANCE.query(database, "reference = ?", new String[] { reference }, null, Integer.valueOf(1), transactions);
        emitter.onNext(transactions);
        emitter.onComplete();
      }
      catch (Exception e)
      {
        // A query failure is logged and turned into a plain completion with no list, so downstream
        // sees an empty cache instead of an error.
        Log.e("SQLite", "some serious exception", e);
        emitter.onComplete();
      }
    }
  }
  
  static final class TransactionCacheWriter<T>
    implements Consumer<DetailedTransaction>
  {
    public static final TransactionCacheWriter INSTANCE = new TransactionCacheWriter();
    
    @Override
    public final void accept(DetailedTransaction transaction)
    {
      SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      try
      {
        // Rows in the stamp, item and payment-details tables that carry this transaction id are
        // deleted first, so none of the earlier rows for that id remain when insertAll runs.
        StampItemTable.instance.delete(database, "transactionId = ?", new String[] { String.valueOf(transaction.getId()) });
        TransactionItemTable.instance.delete(database, "transactionId = ?", new String[] { String.valueOf(transaction.getId()) });
        TransactionPaymentDetailsTable.INSTANCE.delete(database, "transactionId = ?", new String[] { String.valueOf(transaction.getId()) });
        DetailedTransactionTable.INSTANCE.insertAll(database, null, CollectionsKt.listOf(new DetailedTransaction[] { transaction }));
      }
      catch (Exception e)
      {
        // Failures here are only logged, so the remote transaction still flows downstream even
        // when storing it failed.
        Log.e("SQLite", "some serious exception", e);
      }
    }
  }
  
  static final class TransactionServiceProvider
    extends Lambda<TransactionsApi>
    implements Function0<TransactionsApi>
  {
    public static final TransactionServiceProvider INSTANCE = new TransactionServiceProvider();
    
    TransactionServiceProvider()
    {
      super(0);
    }
    
    @Override
    public final TransactionsApi invoke()
    {
      // Builds the API client through RetrofitHolder's default-argument helper, with the second
      // parameter left at its default.
      return (TransactionsApi)RetrofitHolder.createService$default(TransactionsApi.class, null, 2, null);
    }
  }
}

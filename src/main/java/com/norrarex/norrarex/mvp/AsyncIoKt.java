/*
 * Wraps RxJava Singles so their work runs on the IO scheduler and their result is delivered on the
 * Android main thread. The loading variant reuses that scheduling and wraps the request with the
 * given loading view: it is shown on subscribe and hidden once the request succeeds or fails.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class AsyncIoKt {
   public static final <T> Single<T> safeAsyncIo(Single<T> $this$safeAsyncIo, Observable<LifecycleEvent> lifecycle) {
      // subscribeOn picks where the upstream work starts. observeOn moves every later callback
      // onto the main thread, including those added by safeAsyncIoLoading.
      Single<T> single = $this$safeAsyncIo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      return single;
   }

   public static final <T> Single<T> safeAsyncIoLoading(Single<T> $this$safeAsyncIoLoading, Observable<LifecycleEvent> lifecycle, final LoadingView2 viewLoading) {
      // These hooks are chained after observeOn. So showLoading runs on the thread that
      // subscribes, while hideLoading runs on the main thread.
      $this$safeAsyncIoLoading = safeAsyncIo($this$safeAsyncIoLoading, lifecycle).doOnSubscribe(new Consumer<Disposable>() {
         @Override
         public final void accept(Disposable disposable) {
            viewLoading.showLoading();
         }
      }).doOnSuccess(new Consumer<T>() {
         @Override
         public final void accept(T value) {
            viewLoading.hideLoading();
         }
      }).doOnError(new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable error) {
            viewLoading.hideLoading();
         }
      });
      return $this$safeAsyncIoLoading;
   }
}

package com.norrarex.norrarex.mvp;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class AsyncIoKt {
   /**
    * Moves the work onto the I/O scheduler and delivers results on the Android main thread. The
    * lifecycle argument is accepted but not read here.
    */
   public static final <T> u<T> safeAsyncIo(u<T> $this$safeAsyncIo, Observable<LifecycleEvent> lifecycle) {
      u<T> single = $this$safeAsyncIo.x(Schedulers.io()).r(AndroidSchedulers.mainThread());
      return single;
   }

   /**
    * Same as safeAsyncIo, and also drives the loading indicator of the given view.
    */
   public static final <T> u<T> safeAsyncIoLoading(u<T> $this$safeAsyncIoLoading, Observable<LifecycleEvent> lifecycle, final LoadingView2 viewLoading) {
      $this$safeAsyncIoLoading = safeAsyncIo($this$safeAsyncIoLoading, lifecycle).i(new Consumer<Disposable>() {
         @Override
         public final void accept(Disposable disposable) {
            // Runs when the Disposable is handed over, so the indicator shows before any result
            // arrives.
            viewLoading.showLoading();
         }
      }).j(new Consumer<T>() {
         @Override
         public final void accept(T value) {
            viewLoading.hideLoading();
         }
      }).h(new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable error) {
            // Hidden on the error path too, so a failed call does not leave the indicator showing.
            viewLoading.hideLoading();
         }
      });
      return $this$safeAsyncIoLoading;
   }
}

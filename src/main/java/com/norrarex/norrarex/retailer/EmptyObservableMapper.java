/*
 * Maps the Unit left after an analytics report to an empty observable, so trackAnalytics completes
 * without adding a result to the retailer event stream.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerEventResult;

final class EmptyObservableMapper<T, R> implements io.reactivex.functions.Function<kotlin.Unit, io.reactivex.ObservableSource<? extends RetailerEventResult>> {
   public static final EmptyObservableMapper INSTANCE = new EmptyObservableMapper();

   @Override
   public final io.reactivex.ObservableSource<? extends RetailerEventResult> apply(kotlin.Unit it) {
      return io.reactivex.Observable.empty();
   }
}

/*
 * Turns an ActionSignal into a one-item Observable that emits a PairState built from the signal's
 * first and second values, which suits flatMap.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ActionSignal
import com.norrarex.norrarex.retailer.events.PairState
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object PairToObservableMapper : Function<ActionSignal, ObservableSource<out PairState>> {
    override fun apply(it: ActionSignal): ObservableSource<out PairState> {
        return Observable.just(PairState(it.first, it.second))
    }
}

/*
 * Selector run over one shared event stream. It merges two branches: one passes the first
 * RetailerSwitcherLoad and then completes, and the other passes every event not equal to
 * RetailerSwitcherLoad.INSTANCE, so later load events are dropped.
 */
package com.norrarex.norrarex.retailerspace;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class MergeSelector<T, R> implements Function<Observable<ExclusiveStateBase>, ObservableSource<ExclusiveStateBase>> {
    public static final MergeSelector INSTANCE = new MergeSelector();

    // Lets only the first load event through, together with every other event.
    @Override
    public final ObservableSource<ExclusiveStateBase> apply(@NotNull Observable<ExclusiveStateBase> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Both branches subscribe to event; because PublishTransformer calls this through publish,
        // they share one upstream subscription.
        return Observable.merge(event.ofType(RetailerSwitcherLoad.class).take(1L),
                event.filter(NotInitialEventFilter.INSTANCE));
    }
}

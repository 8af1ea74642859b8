/*
 * Predicate that is true for any event except one equal to RetailerSwitcherLoad.INSTANCE, so in
 * MergeSelector load events reach the output only through its take(1) branch.
 */
package com.norrarex.norrarex.retailerspace;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class NotInitialEventFilter<T> implements Predicate<ExclusiveStateBase> {
    public static final NotInitialEventFilter INSTANCE = new NotInitialEventFilter();

    @Override
    public final boolean test(@NotNull ExclusiveStateBase it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !Intrinsics.areEqual(it, RetailerSwitcherLoad.INSTANCE);
    }
}

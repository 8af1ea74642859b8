/*
 * RxJava mapping function that unwraps a BottomNavDestination into the BottomNavigationEvent it
 * carries. The shared EXTRACTOR instance turns tab destinations into tab events in the navigator's
 * pipeline.
 */
package com.norrarex.main;

import com.norrarex.norrarex.navigation.BottomNavigationEvent;
import com.norrarex.norrarex.navigation.BottomNavDestination;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class DestinationExtractor<T, R> implements Function<BottomNavDestination, BottomNavigationEvent> {
    public static final DestinationExtractor EXTRACTOR = new DestinationExtractor<>();

    @Override
    public final BottomNavigationEvent apply(BottomNavDestination it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getTabDestination();
    }
}

package com.norrarex.main;

import com.norrarex.norrarex.navigation.BottomNavigationEvent;
import com.norrarex.norrarex.navigation.BottomNavDestination;

import h.b.b0.n;

import kotlin.a0.d.k_2;

/**
 * Holds no state, so the one shared EXTRACTOR serves every pipeline. It unwraps the tab event from
 * a BottomNavDestination.
 */
final class DestinationExtractor<T, R> implements n<BottomNavDestination, BottomNavigationEvent> {
    public static final DestinationExtractor EXTRACTOR = new DestinationExtractor<>();

    @Override
    public final BottomNavigationEvent apply(BottomNavDestination it) {
        k_2.f(it, "it");
        return it.getTabDestination();
    }
}

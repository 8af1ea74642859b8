/*
 * Supplies Dagger with an AnalyticsFanOut built from the set of trackers the provider returns.
 * That set includes AppboyAnalyticsTracker and AnalyticsTrackerImpl through AnalyticsModule's
 * @IntoSet bindings. Each get builds a new AnalyticsFanOut.
 */
package com.norrarex.norrarex.analytics;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsTrackerSetFactory implements Factory<AnalyticsFanOut> {
    private final Provider<Set<AnalyticsTracker>> trackersProvider;
    
    public AnalyticsTrackerSetFactory(Provider<Set<AnalyticsTracker>> provider) {
        this.trackersProvider = provider;
    }
    
    
    @Override
    public AnalyticsFanOut get() {
        return newInstance(trackersProvider.get());
    }
    
    
    public static AnalyticsTrackerSetFactory create(Provider<Set<AnalyticsTracker>> provider) {
        return new AnalyticsTrackerSetFactory(provider);
    }
    
    
    public static AnalyticsFanOut newInstance(Set<AnalyticsTracker> trackers) {
        return new AnalyticsFanOut(trackers);
    }
}

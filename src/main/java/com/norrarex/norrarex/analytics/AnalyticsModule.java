package com.norrarex.norrarex.analytics;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;


@Module
public interface AnalyticsModule {
    
    @Binds
    AnalyticsTracker bindAnalyticsTrackerSet(AnalyticsFanOut analyticsTrackerSet);
    
    @Binds
    @IntoSet
    AnalyticsTracker bindAppboyTracker(AppboyAnalyticsTracker appboyAnalyticsTracker);
    
    // AnalyticsStringService is built by its own @Inject constructor, and nothing asks for an
    // AnalyticsSettings, so the two bindings from AnalyticsProperties and AnalyticsEvents are gone.

    @Binds
    @IntoSet
    AnalyticsTracker bindAnalyticsHelper(AnalyticsTrackerImpl analyticsHelper);
}

package com.norrarex.norrarex.analytics;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

import com.norrarex.norrarex.utils.AnalyticsEvents;
import com.norrarex.norrarex.utils.AnalyticsProperties;
import com.norrarex.norrarex.utils.AnalyticsSettings;
import com.norrarex.norrarex.utils.AnalyticsStringService;

@Module
public interface AnalyticsModule {
    
    @Binds
    AnalyticsTracker bindAnalyticsTrackerSet(AnalyticsFanOut analyticsTrackerSet);
    
    @Binds
    @IntoSet
    AnalyticsTracker bindAppboyTracker(AppboyAnalyticsTracker appboyAnalyticsTracker);
    
    @Binds
    AnalyticsStringService bindSessionManager(AnalyticsProperties sessionManager);
    
    @Binds
    AnalyticsSettings bindPreferencesStore(AnalyticsEvents preferencesStore);
    
    @Binds
    @IntoSet
    AnalyticsTracker bindAnalyticsHelper(AnalyticsTrackerImpl analyticsHelper);
}

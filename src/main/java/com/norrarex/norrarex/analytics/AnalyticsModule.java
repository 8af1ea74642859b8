package com.norrarex.norrarex.analytics;

import dagger.Binds;
import dagger.Module;

import com.norrarex.norrarex.utils.AnalyticsEvents;
import com.norrarex.norrarex.utils.AnalyticsProperties;
import com.norrarex.norrarex.utils.AnalyticsSettings;
import com.norrarex.norrarex.utils.AnalyticsStringService;

@Module
public interface AnalyticsModule {
    
    @Binds
    AnalyticsTracker bindAnalyticsTrackerSet(AnalyticsFanOut analyticsTrackerSet);
    
    @Binds
    AnalyticsTracker bindAppboyTracker(AppboyAnalyticsTracker appboyAnalyticsTracker);
    
    @Binds
    AnalyticsStringService bindSessionManager(AnalyticsProperties sessionManager);
    
    @Binds
    AnalyticsSettings bindPreferencesStore(AnalyticsEvents preferencesStore);
    
    @Binds
    AnalyticsTracker bindAnalyticsHelper(AnalyticsTrackerImpl analyticsHelper);
}

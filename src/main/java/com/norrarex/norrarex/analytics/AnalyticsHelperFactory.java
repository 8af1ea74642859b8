/*
 * Supplies Dagger with AnalyticsTrackerImpl objects, which AnalyticsModule adds to the tracker
 * set. create keeps four providers. get takes one value from each provider and hands them to
 * newInstance. newInstance calls the constructor directly, so every get builds a new tracker,
 * whether or not the providers give back shared dependencies.
 */
package com.norrarex.norrarex.analytics;

import android.content.Context;

import com.norrarex.norrarex.utils.AnalyticsEvents;
import com.norrarex.norrarex.utils.AnalyticsProperties;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsHelperFactory implements Factory<AnalyticsTrackerImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsProperties> deviceInfoProvider;
    private final Provider<AnalyticsEvents> sessionProvider;
    private final Provider<AnalyticsStrings> utilsProvider;
    
    /**
     * Each argument lands in the field of the same position, so deviceInfoProvider holds the
     * AnalyticsProperties provider and sessionProvider holds the AnalyticsEvents one.
     */
    public AnalyticsHelperFactory(Provider<Context> provider, Provider<AnalyticsProperties> provider2, Provider<AnalyticsEvents> provider3, Provider<AnalyticsStrings> provider4) {
        this.contextProvider = provider;
        this.deviceInfoProvider = provider2;
        this.sessionProvider = provider3;
        this.utilsProvider = provider4;
    }
    
    
    @Override
    public AnalyticsTrackerImpl get() {
        return newInstance(contextProvider.get(), deviceInfoProvider.get(), sessionProvider.get(), utilsProvider.get());
    }
    
    
    public static AnalyticsHelperFactory create(Provider<Context> provider, Provider<AnalyticsProperties> provider2, Provider<AnalyticsEvents> provider3, Provider<AnalyticsStrings> provider4) {
        return new AnalyticsHelperFactory(provider, provider2, provider3, provider4);
    }
    
    
    /**
     * The constructor takes context, then AnalyticsEvents, AnalyticsProperties and AnalyticsStrings.
     */
    public static AnalyticsTrackerImpl newInstance(Context context, AnalyticsProperties deviceInfo, AnalyticsEvents sessionManager, AnalyticsStrings sharedPreferencesUtils) {
        // The second and third values cross over here. The AnalyticsEvents from sessionManager
        // goes second and the AnalyticsProperties from deviceInfo goes third, which is the reverse
        // of newInstance's own parameter order.
        return new AnalyticsTrackerImpl(context, sessionManager, deviceInfo, sharedPreferencesUtils);
    }
}

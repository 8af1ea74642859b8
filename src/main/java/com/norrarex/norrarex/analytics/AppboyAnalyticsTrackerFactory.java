/*
 * Supplies Dagger with AppboyAnalyticsTracker objects. get reads the Context from the provider and
 * passes it to newInstance, which calls the constructor, so each get builds a new tracker around
 * Appboy's shared instance.
 */
package com.norrarex.norrarex.analytics;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppboyAnalyticsTrackerFactory implements Factory<AppboyAnalyticsTracker> {
    private final Provider<Context> contextProvider;
    
    public AppboyAnalyticsTrackerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }
    
    
    @Override
    public AppboyAnalyticsTracker get() {
        return newInstance(contextProvider.get());
    }
    
    
    public static AppboyAnalyticsTrackerFactory create(Provider<Context> provider) {
        return new AppboyAnalyticsTrackerFactory(provider);
    }
    
    
    public static AppboyAnalyticsTracker newInstance(Context context) {
        return new AppboyAnalyticsTracker(context);
    }
}

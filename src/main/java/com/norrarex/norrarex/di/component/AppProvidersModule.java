/*
 * Dagger module for app-wide objects. provideContext turns the Application into the Context that
 * most other methods here need. Several methods return an implementation under an interface type:
 * FeatureFlags for AppConfigService, FeatureFlags2 for ExperimentService, ModalEventDispatcher for
 * ModalMapper, AnalyticsTrackerImpl for RegionAnalyticsTracker and PreferenceStore for
 * KeyValueStore. The ExperimentService binding needs the KeyValueStore and AppConfigService
 * bindings from this module, so Dagger resolves those first.
 */
package com.norrarex.norrarex.di.component;

import android.app.Application;
import android.content.Context;

import com.norrarex.lib.push.digest.DeviceFingerprint;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.FeatureFlags2;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.analytics.AnalyticsTrackerImpl;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.utils.AnalyticsEvents;
import com.norrarex.norrarex.utils.AnalyticsProperties;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ModalEventDispatcher;
import com.norrarex.norrarex.utils.ModalMapper;

import dagger.Module;
import dagger.Provides;

@Module
public class AppProvidersModule {

    /**
     * None of these methods has a scope annotation, so Dagger calls a method again each time its
     * type is requested. Methods that use new therefore give out a separate object per injection.
     */
    @Provides
    public final MessageBuilder provideStringCache(Context context) {
        return new MessageBuilder(context);
    }

    @Provides
    public final AppConfigService provideAppConfigStore() {
        return new FeatureFlags();
    }

    @Provides
    public final ExperimentService provideSharedPreferences(Context context, KeyValueStore sharedPreference, AppConfigService appconfig) {
        // The fully qualified com.norrarex.norrarex.FeatureFlags is a different class from the
        // imported location FeatureFlags that provideAppConfigStore builds. Its Companion instance
        // is passed first, ahead of the store, config and Context.
        return new FeatureFlags2(com.norrarex.norrarex.FeatureFlags.Companion.getInstance(), sharedPreference, appconfig, context);
    }

    @Provides
    public final Context provideContext(Application application) {
        // The Application itself becomes the Context, so any Context injected through this binding
        // is the application context, not an activity.
        return application;
    }

    @Provides
    public final DeviceFingerprint provideLibClient(Context context) {
        return new DeviceFingerprint(context);
    }

    @Provides
    public final SecurePreferences provideLibManager(Context context) {
        // The instance comes from the SecurePreferences companion's getInstance for this Context;
        // this method does not construct one.
        return SecurePreferences.Companion.getInstance(context);
    }

    @Provides
    public final ModalMapper provideUtils() {
        return new ModalEventDispatcher();
    }

    @Provides
    public final RegionAnalyticsTracker provideAnalyticsStrings(Context context, AnalyticsEvents analyticsStringEvents, AnalyticsProperties analyticsStringProperty, AnalyticsStrings analyticsStringValue) {
        return new AnalyticsTrackerImpl(context, analyticsStringEvents, analyticsStringProperty, analyticsStringValue);
    }

    @Provides
    public final KeyValueStore provideSharedPreference(Context context) {
        return new PreferenceStore(context);
    }
}

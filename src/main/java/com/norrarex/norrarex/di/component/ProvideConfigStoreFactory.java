/*
 * Static helper for the ExperimentService binding. It forwards Context, KeyValueStore and
 * AppConfigService, in that order, to AppProvidersModule.provideSharedPreferences. That method
 * builds a FeatureFlags2 from them, and this helper rejects a null result.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;

import dagger.internal.Preconditions;

public final class ProvideConfigStoreFactory {
    public static ExperimentService provideSharedPreferences(AppProvidersModule appProvidersModule, Context context, KeyValueStore keyValueStore, AppConfigService appConfigService) {
        ExperimentService provideSharedPreferences = appProvidersModule.provideSharedPreferences(context, keyValueStore, appConfigService);
        Preconditions.checkNotNullFromProvides(provideSharedPreferences);
        return provideSharedPreferences;
    }
}

/*
 * Supplies KeyValueStore by casting the injected PreferenceStore, so both types resolve to one
 * object; the included Empty module adds no bindings.
 */
package com.norrarex.norrarex.linkcard.di;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.PreferenceStore;

import dagger.Provides;

@dagger.Module(
        includes = AnalyticsModule.Empty.class
)
public final class AnalyticsModule {
    @Provides
    public final KeyValueStore providePreferenceService(PreferenceStore sharedPreferenceService) {
        return (KeyValueStore) sharedPreferenceService;
    }

    @dagger.Module
    public interface Empty {
    }
}

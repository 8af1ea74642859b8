/*
 * Exposes the prize activity as an unqualified LifecycleEventSource, so its lifecycle stream is
 * injected wherever that type is requested.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.PrizeActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class PrizeActivityModule {
    @Provides
    public final LifecycleEventSource providePrizeLifecycle(PrizeActivity activity) {
        return activity;
    }
}

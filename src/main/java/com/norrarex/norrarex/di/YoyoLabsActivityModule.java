/*
 * Exposes YoyoLabsActivity as an unqualified LifecycleEventSource, so its lifecycle event stream
 * is injected by that type.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class YoyoLabsActivityModule {
    @Provides
    public final LifecycleEventSource provideYoyoLabsLifecycle(YoyoLabsActivity activity) {
        return activity;
    }
}

/*
 * Publishes the bound ActivityFeedFragment as the DetailScreen, an ErrorView, within its
 * subcomponent.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.presentation.DetailScreen;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class DetailScreenModule {
    @Provides
    public final DetailScreen provideDetailScreen(com.norrarex.activityfeed.ui.ActivityFeedFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // No wrapper: consumers get the fragment itself.
        return fragment;
    }
}

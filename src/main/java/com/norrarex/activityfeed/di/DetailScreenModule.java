package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.presentation.DetailScreen;

import dagger.Module;
import dagger.Provides;
import kotlin.a0.d.k_2;

@Module
public final class DetailScreenModule {
    @Provides
    public final DetailScreen provideDetailScreen(com.norrarex.activityfeed.ui.ActivityFeedFragment fragment) {
        k_2.f(fragment, "fragment");
        return fragment;
    }
}

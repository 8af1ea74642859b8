package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

import dagger.Module;
import dagger.Provides;
import kotlin.a0.d.k_2;

@Module
public final class CampaignScreenModule {
    @Provides
    public final LifecycleEventSource provideCampaignScreen(GamifiedCampaignActivity activity) {
        k_2.f(activity, "activity");
        return activity;
    }
}

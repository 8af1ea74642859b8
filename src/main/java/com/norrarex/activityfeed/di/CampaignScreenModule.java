/*
 * Exposes the campaign activity, once bound into its subcomponent, under the LifecycleEventSource
 * type.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class CampaignScreenModule {
    @Provides
    public final LifecycleEventSource provideCampaignScreen(GamifiedCampaignActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Returns the same instance, so the activity itself serves as the LifecycleEventSource.
        return activity;
    }
}

/*
 * Dagger subcomponent that injects a GamifiedCampaignActivity, with CampaignScreenModule supplying
 * its bindings.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules={CampaignScreenModule.class})
public interface CampaignActivitySubcomponent extends AndroidInjector<GamifiedCampaignActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<GamifiedCampaignActivity> {
        /**
         * The activity passed here is bound as an instance, which is what lets
         * CampaignScreenModule receive it as a parameter.
         */
        @Override
        AndroidInjector<GamifiedCampaignActivity> create(
        @BindsInstance GamifiedCampaignActivity instance);
    }

}

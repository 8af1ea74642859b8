package com.norrarex.activityfeed.di;

import dagger.Module;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = CampaignActivitySubcomponent.class)
public interface EmptyCampaignModule {

    @Binds
    @IntoMap
    @ClassKey(GamifiedCampaignActivity.class)
    AndroidInjector.Factory<?> bindGamifiedCampaignActivityInjectorFactory(CampaignActivitySubcomponent.Builder factory);
}

/*
 * Dagger subcomponent whose injector fills DetailedReferralCampaignAlligatorActivity from
 * ReferralPresenterModule; BindingsModule keys the factory to that activity class.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.ReferralPresenterModule;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ReferralPresenterModule.class)
public interface ReferralCampaignSubcomponent extends AndroidInjector<DetailedReferralCampaignAlligatorActivity> {

    @Subcomponent.Factory
    interface ReferralCampaignSubcomponentFactory extends AndroidInjector.Factory<DetailedReferralCampaignAlligatorActivity> {
        @Override
        AndroidInjector<DetailedReferralCampaignAlligatorActivity> create(@BindsInstance DetailedReferralCampaignAlligatorActivity seedInstance);
    }

}

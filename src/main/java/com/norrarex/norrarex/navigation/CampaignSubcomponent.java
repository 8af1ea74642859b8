/*
 * Dagger subcomponent that injects a FriendsSettingsFragment using FriendsSettingsModule.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.friends.di.FriendsSettingsModule;
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = FriendsSettingsModule.class)
public interface CampaignSubcomponent extends AndroidInjector<FriendsSettingsFragment> {

    @Subcomponent.Factory
    interface CampaignSubcomponentFactory extends AndroidInjector.Factory<FriendsSettingsFragment> {
        /**
         * The fragment handed to create is bound into the graph, so providers in
         * FriendsSettingsModule can receive it.
         */
        @Override
        AndroidInjector<FriendsSettingsFragment> create(@BindsInstance FriendsSettingsFragment seedInstance);
    }
}

/*
 * Fills dagger.android's class-keyed map of injector factories for the two season fragments, so a
 * fragment's runtime class picks the subcomponent that injects it. Listing both subcomponents here
 * makes them children of whichever component installs this module, ChallengesSubcomponent among
 * them, so they can use its bindings.
 */
package com.norrarex.challenges.di;

import dagger.Module;
import com.norrarex.challenges.ui.SeasonFragment;
import com.norrarex.challenges.ui.SeasonRewardsFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {ChallengesFragmentSubcomponent.class, ListFragmentSubcomponent.class})
public abstract class ChallengesBaseModule {

    @Binds
    @IntoMap
    @ClassKey(SeasonFragment.class)
    abstract AndroidInjector.Factory<?> bindSeasonFragmentInjectorFactory(ChallengesFragmentSubcomponent.ChallengesFragmentSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(SeasonRewardsFragment.class)
    abstract AndroidInjector.Factory<?> bindSeasonRewardsFragmentInjectorFactory(ListFragmentSubcomponent.ListFragmentSubcomponentFactory factory);
}

/*
 * Does for the two challenge activities what ChallengesBaseModule does for fragments: each
 * activity class keys the factory of its own subcomponent in dagger.android's injector map.
 * Declaring ChallengesSubcomponent and SeasonRewardDetailSubcomponent here makes them children of
 * the component that includes this module, so they can use its bindings.
 */
package com.norrarex.challenges.di;

import dagger.Module;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {ChallengesSubcomponent.class, SeasonRewardDetailSubcomponent.class})
public interface ChallengesEmptyModule {

    @Binds
    @IntoMap
    @ClassKey(ChallengesActivity.class)
    AndroidInjector.Factory<?> bindChallengesActivityInjectorFactory(ChallengesSubcomponent.ChallengesSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(SeasonRewardDetailActivity.class)
    AndroidInjector.Factory<?> bindSeasonRewardDetailActivityInjectorFactory(SeasonRewardDetailSubcomponent.SeasonRewardDetailSubcomponentFactory factory);
}

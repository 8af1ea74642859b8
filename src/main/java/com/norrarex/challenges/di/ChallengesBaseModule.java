package com.norrarex.challenges.di;

import dagger.Module;

/**
 * Holds no bindings. ChallengesSubcomponent lists it among its modules.
 */
@Module
public abstract class ChallengesBaseModule {
}

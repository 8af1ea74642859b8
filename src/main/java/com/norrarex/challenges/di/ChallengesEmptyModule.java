package com.norrarex.challenges.di;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a graph.
 */
@Module
public interface ChallengesEmptyModule {}

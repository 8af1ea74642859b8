/*
 * Builds ChallengesInteractor for Dagger. get() fetches a SeasonService from its provider, and the
 * static method passes it to AppModule.provideSeasonsRepository, throwing a NullPointerException
 * on a null result. Nothing is cached, so each get() yields a new SeasonsRepository.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.SeasonService;
import com.norrarex.norrarex.feed.seasons.ChallengesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSeasonsRepositoryFactory implements Factory<ChallengesInteractor> {
    private final AppModule module;
    private final Provider<SeasonService> seasonServiceProvider;

    public ProvideSeasonsRepositoryFactory(AppModule module, Provider<SeasonService> seasonServiceProvider) {
        this.module = module;
        this.seasonServiceProvider = seasonServiceProvider;
    }

    public static ChallengesInteractor provideSeasonsRepository(AppModule module, SeasonService seasonsRequester) {
        return Preconditions.checkNotNullFromProvides(module.provideSeasonsRepository(seasonsRequester));
    }

    public ChallengesInteractor get() {
        return provideSeasonsRepository(module, seasonServiceProvider.get());
    }
}

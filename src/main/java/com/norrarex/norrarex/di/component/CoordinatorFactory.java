/*
 * Builds MarketingPreferences by resolving four dependencies from their providers and passing them
 * to AppModule.provideExperimentRepository. The providers are held unresolved until get runs, so
 * construction reads no dependency, and no result is cached here, so each get reaches the module
 * again.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.MarketingPreferenceService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.marketing.MarketingPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorFactory implements Factory<MarketingPreferences> {
  private final AppModule module;

  private final Provider<ExperimentService> experimentServiceProvider;

  private final Provider<KeyValueStore> storageProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MarketingPreferenceService> requesterProvider;

  public CoordinatorFactory(
      AppModule module,
      Provider<ExperimentService> experimentServiceProvider,
      Provider<KeyValueStore> storageProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MarketingPreferenceService> requesterProvider) {
    this.module = module;
    this.experimentServiceProvider = experimentServiceProvider;
    this.storageProvider = storageProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.requesterProvider = requesterProvider;
  }

  /**
   * The module method takes the experiment service, storage, session repository and requester in
   * that order, and a null result throws NullPointerException instead of being returned.
   */
  public static MarketingPreferences provideCoordinator(
      AppModule module,
      ExperimentService experimentService,
      KeyValueStore storage,
      SessionRepository sessionRepository,
      MarketingPreferenceService requester) {
    return Preconditions.checkNotNullFromProvides(
        module.provideExperimentRepository(
            experimentService, storage, sessionRepository, requester));
  }

  @Override
  public MarketingPreferences get() {
    // Java evaluates arguments left to right, so the providers are read in field order and any
    // side effects of creating those dependencies happen in that sequence.
    return provideCoordinator(
        module,
        experimentServiceProvider.get(),
        storageProvider.get(),
        sessionRepositoryProvider.get(),
        requesterProvider.get());
  }
}

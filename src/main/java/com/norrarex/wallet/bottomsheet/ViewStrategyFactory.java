/*
 * Static provider that forwards the experiment, interactor, app config and key-value store to the
 * module's provideViewStrategy, and throws if it returns null. The module decides which event
 * source comes back; this method does not.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewStrategyFactory implements Factory<WalletEventSource> {

    public static WalletEventSource provideViewStrategy(WalletProvidersModule providerInstance, ExperimentService experiment, WalletInteractor interactor, AppConfigService appConfigServiceInterface, KeyValueStore preferenceServiceInterface) {
        return Preconditions.checkNotNull(providerInstance.provideViewStrategy(experiment, interactor, appConfigServiceInterface, preferenceServiceInterface));
    }
}

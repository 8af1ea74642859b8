/*
 * Dagger members injector that fills two fields of a receiver, activitySpecifier and
 * preferenceService, from their providers. injectMembers asks each provider for a value on every
 * call, the home-class supplier first and the key-value store second. Each static inject method
 * writes a single field and can be called alone.
 */
package com.norrarex.norrarex.app.receivers;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.nav.destination.HomeClassSupplier;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MixpanelReceiver_MembersInjector implements MembersInjector<MixpanelReceiver> {

    private final Provider<HomeClassSupplier> activitySpecifierProvider;
    private final Provider<KeyValueStore> preferenceServiceProvider;

    /**
     * The constructor only stores the providers, and no value is requested until injectMembers
     * runs.
     */
    public MixpanelReceiver_MembersInjector(Provider<HomeClassSupplier> activitySpecifierProvider,
                                            Provider<KeyValueStore> preferenceServiceProvider) {
        this.activitySpecifierProvider = activitySpecifierProvider;
        this.preferenceServiceProvider = preferenceServiceProvider;
    }

    @Override
    public void injectMembers(MixpanelReceiver instance) {
        injectActivitySpecifier(instance, activitySpecifierProvider.get());
        injectPreferenceService(instance, preferenceServiceProvider.get());
    }

    public static void injectActivitySpecifier(MixpanelReceiver instance, HomeClassSupplier activitySpecifier) {
        instance.activitySpecifier = activitySpecifier;
    }

    public static void injectPreferenceService(MixpanelReceiver instance, KeyValueStore preferenceService) {
        instance.preferenceService = preferenceService;
    }
}

/*
 * Fills a DiscoverFragment's presenter field with an OutletMapView taken from a provider.
 * injectMembers fetches one value per call and passes it to the static injectPresenter, which can
 * also be called on its own.
 */
package com.norrarex.norrarex.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.norrarex.norrarex.discover.map.OutletMapView;

public final class PreferencesFragmentInjector implements MembersInjector<DiscoverFragment> {

    private final Provider<OutletMapView> presenterProvider;

    public PreferencesFragmentInjector(Provider<OutletMapView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(final DiscoverFragment instance) {
        // get() is called once for each fragment injected; whether each call yields the same
        // instance depends on the provider.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(final DiscoverFragment instance,
                                       final OutletMapView presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Dagger members injector that fills PartnerLinkActivity's @Inject fields. injectMembers pulls a
 * DispatchingAndroidInjector and a PartnerLinkPresenter from their providers and assigns them
 * directly to the public fields. Each static inject method writes one field and can be used
 * without an injector instance.
 */
package com.norrarex.norrarex.partnerLink.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class PartnerLinkActivity_MembersInjector implements MembersInjector<PartnerLinkActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    private final Provider<PartnerLinkPresenter> presenterProvider;

    public PartnerLinkActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<PartnerLinkPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PartnerLinkActivity instance) {
        // Providers are queried on every injection, so each activity instance gets whatever they
        // yield at that moment.
        injectInjector(instance, injectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectInjector(PartnerLinkActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.injector = dispatchingAndroidInjector;
    }

    public static void injectPresenter(PartnerLinkActivity instance, PartnerLinkPresenter partnerLinkPresenter) {
        instance.presenter = partnerLinkPresenter;
    }

}

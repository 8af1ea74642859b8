/*
 * Dagger module that supplies the wallet container's dependencies: an interactor over the content
 * flag service, an event source chosen by brand, and the fragment's own pager adapter and
 * presenter. The navigator binding and the presenter both read fragment.getPagerAdapter(), so they
 * share the fragment's single lazily built instance.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module()
public final class WalletProvidersModule {

    @Provides
    public final WalletInteractor provideWalletInteractor(ContentFlagService yoyoContentFlagRequester) {
        Intrinsics.checkNotNullParameter(yoyoContentFlagRequester, "yoyoContentFlagRequester");
        return new WalletInteractorImpl(yoyoContentFlagRequester);
    }

    @Provides
    public final WalletEventSource provideViewStrategy(ExperimentService experiment, WalletInteractor interactor, AppConfigService appConfigServiceInterface, KeyValueStore preferenceServiceInterface) {
        Intrinsics.checkNotNullParameter(experiment, "experiment");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(appConfigServiceInterface, "appConfigServiceInterface");
        Intrinsics.checkNotNullParameter(preferenceServiceInterface, "preferenceServiceInterface");
        // A current brand that is third-party gets ZippedWalletEventSource, and any other brand
        // gets WalletEventMapper. Both take the same four dependencies in the same order.
        WalletEventSource strategy = CafeBrand.companion.getCurrent().isThirdParty() ? (WalletEventSource) (new ZippedWalletEventSource(interactor, experiment, appConfigServiceInterface, preferenceServiceInterface)) : (WalletEventSource) (new WalletEventMapper(interactor, experiment, appConfigServiceInterface, preferenceServiceInterface));
        return strategy;
    }

    @Provides
    public final WalletContainerNavigator providePagerAdapter(WalletContainerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Returns the fragment's lazily created navigator, building it if this is the first
        // access.
        WalletContainerNavigator navigator = (WalletContainerNavigator) fragment.getPagerAdapter();
        return navigator;
    }

    @Provides
    public final WalletContainerPresenter providePresenter(WalletContainerFragment fragment, WalletEventSource viewStrategy) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewStrategy, "viewStrategy");
        // The presenter gets the fragment as its view, the fragment's lifecycle events stream, the
        // shared pager adapter and the event source chosen above.
        WalletContainerPresenter presenter = (WalletContainerPresenter) (new WalletContainerPresenterImpl((WalletContainerView) fragment, fragment.getLifecycleEvents(), (WalletContainerNavigator) fragment.getPagerAdapter(), viewStrategy));
        return presenter;
    }
}

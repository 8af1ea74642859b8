/*
 * Dagger module that supplies the wallet screen's WalletRepository and WalletPresenter. The
 * repository is built from the ExperimentService alone, and the presenter from the fragment plus
 * seven injected services; the fragment acts as the view and provides the lifecycle event stream.
 * Both methods null-check every argument first, throwing before any object is created.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.navigation.Navigator;

import dagger.Provides;

@dagger.Module
public final class WalletYoyoModule {
    @Provides
    public final WalletRepository provideWalletInteractor(ExperimentService experimentService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        // Each call constructs a new WalletRepositoryImpl; the method carries no scope annotation.
        return new WalletRepositoryImpl(experimentService);
    }

    @Provides
    public final WalletPresenter providePresenter(WalletYoyoFragment fragment, Navigator mainNavigator, RefreshSignal signOutService, SessionRepository securedPreference, WalletRepository interactor, ExperimentService experimentService, AppConfigService appConfigServiceInterface, KeyValueStore preferenceService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signOutService, "signOutService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securedPreference, "securedPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor, "interactor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfigServiceInterface, "appConfigServiceInterface");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceService, "preferenceService");
        // The fragment is used twice: as the WalletView the presenter drives, and through
        // getLifecycleEvents() as the lifecycle stream that the presenter's subscriptions are
        // bound to.
        return new WalletPresenterImpl(fragment, fragment.getLifecycleEvents(), mainNavigator, signOutService, securedPreference, interactor, experimentService, appConfigServiceInterface, preferenceService);
    }
}

/*
 * Static Dagger helper that builds the WalletPresenter through WalletYoyoModule.providePresenter
 * and rejects a null result with Preconditions.checkNotNull.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.navigation.Navigator;

public abstract class WalletPresenterFactory implements dagger.internal.Factory<WalletPresenter> {
    public static WalletPresenter proxyProvidePresenter(WalletYoyoModule module, WalletYoyoFragment fragment, Navigator mainNavigator, RefreshSignal signOutService, SessionRepository securedPreference, WalletRepository interactor, ExperimentService experimentService, AppConfigService appConfigServiceInterface, KeyValueStore preferenceService) {
        // Arguments are positional and must follow providePresenter's parameter order; the
        // fragment goes first because the module uses it as both the presenter's view and its
        // lifecycle source.
        WalletPresenter presenter = module.providePresenter(fragment, mainNavigator, signOutService, securedPreference, interactor, experimentService, appConfigServiceInterface, preferenceService);
        dagger.internal.Preconditions.checkNotNull(presenter);
        return (WalletPresenter) presenter;
    }
}

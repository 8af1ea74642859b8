/*
 * Static Dagger helper that asks WalletYoyoModule for the WalletRepository and throws a
 * NullPointerException from Preconditions.checkNotNull if the module returns null.
 */
package com.norrarex.wallet.walletYoyo;

public abstract class WalletInteractorFactory implements dagger.internal.Factory<WalletRepository> {
    public static WalletRepository proxyProvideWalletInteractor(WalletYoyoModule module, com.norrarex.norrarex.location.ExperimentService experimentService) {
        WalletRepository interactor = module.provideWalletInteractor(experimentService);
        dagger.internal.Preconditions.checkNotNull(interactor);
        return (WalletRepository) interactor;
    }
}

/*
 * Static helper that fetches the WalletNavigator from BottomNavModule, which returns the fragment
 * passed in, and throws on a null result.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.wallet.WalletNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletListenerFactory implements Factory<WalletNavigator> {
    public static WalletNavigator provideWalletListener(BottomNavModule bottomNavModule, BottomNavigationFragment fragment) {
        WalletNavigator provideWalletListener = bottomNavModule.provideWalletListener(fragment);
        Preconditions.checkNotNull(provideWalletListener);
        return provideWalletListener;
    }
}

/*
 * Static setters that assign the Dagger-provided injector and presenter to the fragment's public
 * fields. The fragment throws on use if either is still unset.
 */
package com.norrarex.wallet.bottomsheet;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class WalletContainerFragmentMembersInjector implements MembersInjector<WalletContainerFragment> {

    public static void injectInjector(WalletContainerFragment instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }

    public static void injectPresenter(WalletContainerFragment instance, WalletContainerPresenter presenter) {
        instance.presenter = presenter;
    }


}

/*
 * A Dagger subcomponent that injects a WalletVouchersFragment from WalletVouchersModule's
 * bindings. Its factory binds the given fragment instance into the graph.
 */
package com.norrarex.wallet.cards;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = WalletVouchersModule.class)
public interface WalletSubcomponent extends AndroidInjector<WalletVouchersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WalletVouchersFragment> {
        @Override
        AndroidInjector<WalletVouchersFragment> create(@BindsInstance WalletVouchersFragment instance);
    }
}

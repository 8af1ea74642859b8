/*
 * Dagger subcomponent that injects a WalletBottomSheetFragment using WalletFragmentModule. Its
 * factory takes the fragment instance and binds it, so that module's providers can depend on it.
 */
package com.norrarex.wallet.bottomsheet;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {WalletFragmentModule.class})
public interface WalletSubcomponent extends AndroidInjector<WalletBottomSheetFragment> {

    @Subcomponent.Factory
    public interface WalletSubcomponentFactory extends AndroidInjector.Factory<WalletBottomSheetFragment> {
        @Override
        AndroidInjector<WalletBottomSheetFragment> create(@BindsInstance WalletBottomSheetFragment instance);
    }

}

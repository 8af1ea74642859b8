/*
 * Dagger subcomponent that injects WalletContainerFragment using the provider module, the
 * link-card, loyalty and phone-verification modules, and WalletModule. Its factory takes the
 * fragment as a bound instance, so bindings in this graph can depend on the fragment itself.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.wallet.linkcard.LinkCardEmptyModule;
import com.norrarex.wallet.verification.PhoneVerificationModule;
import com.norrarex.wallet.walletLoyalty.LoyaltyEmptyModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
        WalletProvidersModule.class,
        LinkCardEmptyModule.class,
        LoyaltyEmptyModule.class,
        PhoneVerificationModule.class,
        WalletModule.class,
})
public interface WalletContainerSubcomponent extends AndroidInjector<WalletContainerFragment> {

    @Subcomponent.Factory
    interface WalletContainerSubcomponentFactory extends AndroidInjector.Factory<WalletContainerFragment> {
        @Override
        AndroidInjector<WalletContainerFragment> create(@BindsInstance WalletContainerFragment instance);
    }
}

/*
 * Subcomponent that injects RetailerContentFragment with RetailerModule; CommonModule keys its
 * factory to that fragment class.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.retailer.RetailerModule;
import com.norrarex.norrarex.retailer.RetailerContentFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = RetailerModule.class)
public interface WalletSubcomponent extends AndroidInjector<RetailerContentFragment> {

    @Subcomponent.Factory
    interface WalletSubcomponentFactory extends AndroidInjector.Factory<RetailerContentFragment> {
        /**
         * The fragment handed to create is bound for RetailerModule's providers.
         */
        @Override
        AndroidInjector<RetailerContentFragment> create(@BindsInstance RetailerContentFragment seedInstance);
    }
}

/*
 * Dagger Android subcomponent that injects RetailerVouchersFragment using RetailerVouchersModule.
 * The fragment handed to the factory is bound with @BindsInstance, so the module's bindings can
 * depend on it.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.retailerVouchers.ui.RetailerVouchersFragment;
import com.norrarex.norrarex.retailerVouchers.di.RetailerVouchersModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {RetailerVouchersModule.class})
public interface ScreenRetailerVouchersSubcomponent extends AndroidInjector<RetailerVouchersFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RetailerVouchersFragment> {
        @Override
        AndroidInjector<RetailerVouchersFragment> create(@BindsInstance RetailerVouchersFragment instance);
    }
}

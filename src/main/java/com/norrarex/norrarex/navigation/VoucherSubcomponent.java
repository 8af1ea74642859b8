/*
 * Injector for DetailedVoucherAlligatorActivity, built from VoucherDetailModule in the retailer
 * vouchers package; BindingsModule keys the factory to that activity.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.retailerVouchers.di.VoucherDetailModule;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = VoucherDetailModule.class)
public interface VoucherSubcomponent extends AndroidInjector<DetailedVoucherAlligatorActivity> {

    @Subcomponent.Factory
    interface VoucherSubcomponentFactory extends AndroidInjector.Factory<DetailedVoucherAlligatorActivity> {
        /**
         * The activity passed in becomes a bound instance available to VoucherDetailModule.
         */
        @Override
        AndroidInjector<DetailedVoucherAlligatorActivity> create(@BindsInstance DetailedVoucherAlligatorActivity seedInstance);
    }

}

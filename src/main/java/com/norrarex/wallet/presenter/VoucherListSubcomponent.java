/*
 * Per-fragment Dagger subcomponent: its factory binds the fragment instance so modules can depend
 * on it. It also installs the presenter and voucher binding modules.
 */
package com.norrarex.wallet.presenter;

import com.norrarex.wallet.voucher.VoucherBindingModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {VoucherListPresenterModule.class, VoucherBindingModule.class})
public interface VoucherListSubcomponent extends AndroidInjector<VoucherListFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VoucherListFragment> {

        @Override
        AndroidInjector<VoucherListFragment> create(@BindsInstance VoucherListFragment object);
    }
}

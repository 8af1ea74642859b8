package com.norrarex.wallet.presenter;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = VoucherListSubcomponent.class)
public interface VoucherListModule {

    @Binds
    @IntoMap
    @ClassKey(VoucherListFragment.class)
    AndroidInjector.Factory<?> bindVoucherListFragmentInjectorFactory(VoucherListSubcomponent.Factory factory);
}

package com.norrarex.wallet.voucher;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = VoucherFragmentSubcomponent.class)
public interface VoucherBindingModule {

    @Binds
    @IntoMap
    @ClassKey(VoucherFragment.class)
    AndroidInjector.Factory<?> bindVoucherFragmentInjectorFactory(VoucherFragmentSubcomponent.Factory factory);
}

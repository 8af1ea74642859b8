package com.norrarex.norrarex.redeemvoucher;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = VoucherSubcomponent.class)
public interface VoucherActivityModule {

    @Binds
    @IntoMap
    @ClassKey(RedeemVoucherBottomSheet.class)
    AndroidInjector.Factory<?> bindRedeemVoucherBottomSheetInjectorFactory(VoucherSubcomponent.VoucherSubcomponentFactory factory);
}

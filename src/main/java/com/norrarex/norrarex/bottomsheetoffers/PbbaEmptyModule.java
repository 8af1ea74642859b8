package com.norrarex.norrarex.bottomsheetoffers;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = PbbaFragmentSubcomponent.class)
public interface PbbaEmptyModule {

    @Binds
    @IntoMap
    @ClassKey(PurchaseBottomSheetFragment.class)
    AndroidInjector.Factory<?> bindPurchaseBottomSheetFragmentInjectorFactory(PbbaFragmentSubcomponent.Factory factory);
}

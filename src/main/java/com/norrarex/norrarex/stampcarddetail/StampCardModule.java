package com.norrarex.norrarex.stampcarddetail;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = StampCardNcaDetailSubcomponent.class)
public interface StampCardModule {

    @Binds
    @IntoMap
    @ClassKey(StampCardNcaDetailFragment.class)
    AndroidInjector.Factory<?> bindStampCardNcaDetailFragmentInjectorFactory(StampCardNcaDetailSubcomponent.Factory factory);
}

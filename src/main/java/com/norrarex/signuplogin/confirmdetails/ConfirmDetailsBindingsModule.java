package com.norrarex.signuplogin.confirmdetails;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = ConfirmDetailsSubcomponent.class)
public interface ConfirmDetailsBindingsModule {

    @Binds
    @IntoMap
    @ClassKey(ConfirmDetailsActivity.class)
    AndroidInjector.Factory<?> bindConfirmDetailsActivityInjectorFactory(ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentFactory factory);
}

package com.norrarex.signuplogin.confirmdetails;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds ConfirmDetailsActivity into the app's injector map.
 */
@Module(subcomponents = ConfirmDetailsSubcomponent.class)
public interface ConfirmDetailsBindingsModule {
    @Binds
    @IntoMap
    @ClassKey(ConfirmDetailsActivity.class)
    AndroidInjector.Factory<?> bindConfirmDetailsActivityInjectorFactory(ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentFactory factory);
}

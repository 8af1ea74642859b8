package com.norrarex.signuplogin.signing;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = SigningActivitySubcomponent.class)
public abstract interface SigningBindingsModule {

    @Binds
    @IntoMap
    @ClassKey(SigningActivity.class)
    AndroidInjector.Factory<?> bindSigningActivityInjectorFactory(SigningActivitySubcomponent.Factory factory);
}

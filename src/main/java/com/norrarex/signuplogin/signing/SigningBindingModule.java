package com.norrarex.signuplogin.signing;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = SigningFragmentSubcomponent.class)
public abstract class SigningBindingModule {

    @Binds
    @IntoMap
    @ClassKey(LandingFragment.class)
    abstract AndroidInjector.Factory<?> bindLandingFragmentInjectorFactory(SigningFragmentSubcomponent.Factory factory);
}

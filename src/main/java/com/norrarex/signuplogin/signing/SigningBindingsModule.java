package com.norrarex.signuplogin.signing;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds SigningActivity into the app's injector map.
 */
@Module(subcomponents = SigningActivitySubcomponent.class)
public interface SigningBindingsModule {
    @Binds
    @IntoMap
    @ClassKey(SigningActivity.class)
    AndroidInjector.Factory<?> bindSigningActivityInjectorFactory(SigningActivitySubcomponent.Factory factory);
}

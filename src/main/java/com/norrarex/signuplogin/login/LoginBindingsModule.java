package com.norrarex.signuplogin.login;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = LoginSubcomponent.class)
public interface LoginBindingsModule {

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    AndroidInjector.Factory<?> bindLoginActivityInjectorFactory(LoginSubcomponent.LoginSubcomponentFactory factory);
}

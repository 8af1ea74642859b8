package com.norrarex.signuplogin.login;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds LoginActivity into the app's injector map.
 */
@Module(subcomponents = LoginSubcomponent.class)
public interface LoginBindingsModule {
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    AndroidInjector.Factory<?> bindLoginActivityInjectorFactory(LoginSubcomponent.LoginSubcomponentFactory factory);
}

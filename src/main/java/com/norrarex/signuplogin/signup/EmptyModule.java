package com.norrarex.signuplogin.signup;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = SignUpChooseSubcomponent.class)
public interface EmptyModule {

    @Binds
    @IntoMap
    @ClassKey(SignUpChooseActivity.class)
    AndroidInjector.Factory<?> bindSignUpChooseActivityInjectorFactory(SignUpChooseSubcomponent.Factory factory);
}

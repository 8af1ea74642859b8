package com.norrarex.signuplogin.signup;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = SignUpCompleteSubcomponent.class)
public abstract interface SignUpActivityModule2 {

    @Binds
    @IntoMap
    @ClassKey(SignUpCompleteActivity.class)
    AndroidInjector.Factory<?> bindSignUpCompleteActivityInjectorFactory(SignUpCompleteSubcomponent.Factory factory);
}

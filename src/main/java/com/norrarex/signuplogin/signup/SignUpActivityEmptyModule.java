package com.norrarex.signuplogin.signup;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds SignUpActivity into the app's injector map.
 */
@Module(subcomponents = SignUpActivitySubcomponent.class)
public interface SignUpActivityEmptyModule {
    @Binds
    @IntoMap
    @ClassKey(SignUpActivity.class)
    AndroidInjector.Factory<?> bindSignUpActivityInjectorFactory(SignUpActivitySubcomponent.Factory factory);
}

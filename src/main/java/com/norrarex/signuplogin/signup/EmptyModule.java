package com.norrarex.signuplogin.signup;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds SignUpCompleteActivity into the app's injector map.
 */
@Module(subcomponents = SignUpCompleteSubcomponent.class)
public interface EmptyModule {
    @Binds
    @IntoMap
    @ClassKey(SignUpCompleteActivity.class)
    AndroidInjector.Factory<?> bindSignUpCompleteActivityInjectorFactory(SignUpCompleteSubcomponent.Factory factory);
}

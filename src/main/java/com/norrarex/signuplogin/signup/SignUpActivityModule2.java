package com.norrarex.signuplogin.signup;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds SignUpChooseActivity into the app's injector map.
 */
@Module(subcomponents = SignUpChooseSubcomponent.class)
public interface SignUpActivityModule2 {
    @Binds
    @IntoMap
    @ClassKey(SignUpChooseActivity.class)
    AndroidInjector.Factory<?> bindSignUpChooseActivityInjectorFactory(SignUpChooseSubcomponent.Factory factory);
}

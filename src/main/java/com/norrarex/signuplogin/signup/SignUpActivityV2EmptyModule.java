package com.norrarex.signuplogin.signup;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds SignUpActivityV2 into the app's injector map.
 */
@Module(subcomponents = SignUpActivityV2Subcomponent.class)
public interface SignUpActivityV2EmptyModule {
    @Binds
    @IntoMap
    @ClassKey(SignUpActivityV2.class)
    AndroidInjector.Factory<?> bindSignUpActivityV2InjectorFactory(SignUpActivityV2Subcomponent.Factory factory);
}

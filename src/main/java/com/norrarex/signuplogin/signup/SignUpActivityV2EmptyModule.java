package com.norrarex.signuplogin.signup;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = SignUpActivityV2Subcomponent.class)
public interface SignUpActivityV2EmptyModule {

    @Binds
    @IntoMap
    @ClassKey(SignUpActivityV2.class)
    AndroidInjector.Factory<?> bindSignUpActivityV2InjectorFactory(SignUpActivityV2Subcomponent.Factory factory);
}

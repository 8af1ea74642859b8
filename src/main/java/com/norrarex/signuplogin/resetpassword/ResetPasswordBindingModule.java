package com.norrarex.signuplogin.resetpassword;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@dagger.Module(subcomponents = ResetPasswordSubcomponent.class)
public abstract class ResetPasswordBindingModule {

    @Binds
    @IntoMap
    @ClassKey(ResetPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindResetPasswordActivityInjectorFactory(ResetPasswordSubcomponent.Factory factory);
}

package com.norrarex.signuplogin.resetpassword;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds ResetPasswordActivity into the app's injector map.
 */
@Module(subcomponents = ResetPasswordSubcomponent.class)
public abstract class ResetPasswordBindingModule {
    @Binds
    @IntoMap
    @ClassKey(ResetPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindResetPasswordActivityInjectorFactory(ResetPasswordSubcomponent.Factory factory);
}

/*
 * Dagger subcomponent that injects a SignUpActivity using SignUpActivityModule; its factory binds
 * the activity instance so the module's providers can receive it.
 */
package com.norrarex.signuplogin.signup;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SignUpActivityModule.class)
public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignUpActivity> {
        @Override
        AndroidInjector<SignUpActivity> create(@BindsInstance SignUpActivity instance);
    }
}

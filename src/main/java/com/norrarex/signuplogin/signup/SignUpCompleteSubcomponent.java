/*
 * Dagger subcomponent that injects a SignUpCompleteActivity with SignUpCompleteActivityModule; its
 * factory binds the activity that the module's presenter provider needs.
 */
package com.norrarex.signuplogin.signup;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SignUpCompleteActivityModule.class)
public interface SignUpCompleteSubcomponent extends AndroidInjector<SignUpCompleteActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignUpCompleteActivity> {
        @Override
        AndroidInjector<SignUpCompleteActivity> create(@BindsInstance SignUpCompleteActivity instance);
    }
}

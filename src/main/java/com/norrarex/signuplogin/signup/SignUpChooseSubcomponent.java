/*
 * Dagger subcomponent that injects a SignUpChooseActivity with SignUpChooseActivityModule; the
 * factory binds the activity so that module can return it as a LifecycleEventSource.
 */
package com.norrarex.signuplogin.signup;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SignUpChooseActivityModule.class)
public interface SignUpChooseSubcomponent extends AndroidInjector<SignUpChooseActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignUpChooseActivity> {
        @Override
        AndroidInjector<SignUpChooseActivity> create(@BindsInstance SignUpChooseActivity instance);
    }
}

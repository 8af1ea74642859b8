/*
 * Declares the injector for LoginActivity with LoginModule installed; the factory's @BindsInstance
 * parameter makes the activity itself available to providePresenter.
 */
package com.norrarex.signuplogin.login;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {LoginModule.class})
public interface LoginSubcomponent extends AndroidInjector<LoginActivity> {

    @Subcomponent.Factory
    interface LoginSubcomponentFactory extends AndroidInjector.Factory<LoginActivity> {
        @Override
        AndroidInjector<LoginActivity> create(
                @BindsInstance LoginActivity instance);
    }
}

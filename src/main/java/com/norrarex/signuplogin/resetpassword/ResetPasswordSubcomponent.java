/*
 * Declares the Dagger subcomponent that injects ResetPasswordActivity using ResetPasswordModule,
 * together with the factory that creates it for each activity.
 */
package com.norrarex.signuplogin.resetpassword;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ResetPasswordModule.class})
public interface ResetPasswordSubcomponent extends AndroidInjector<ResetPasswordActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ResetPasswordActivity> {

        @Override
        AndroidInjector<ResetPasswordActivity> create(@BindsInstance ResetPasswordActivity activity);
    }

}

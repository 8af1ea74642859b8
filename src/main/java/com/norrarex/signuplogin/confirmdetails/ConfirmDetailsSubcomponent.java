/*
 * Declares the injector for ConfirmDetailsActivity with ConfirmDetailsModule installed.
 */
package com.norrarex.signuplogin.confirmdetails;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ConfirmDetailsModule.class})
public interface ConfirmDetailsSubcomponent extends AndroidInjector<ConfirmDetailsActivity> {

    @Subcomponent.Factory
    interface ConfirmDetailsSubcomponentFactory extends AndroidInjector.Factory<ConfirmDetailsActivity> {
        @Override
        AndroidInjector<ConfirmDetailsActivity> create(
                @BindsInstance ConfirmDetailsActivity instance);
    }
}

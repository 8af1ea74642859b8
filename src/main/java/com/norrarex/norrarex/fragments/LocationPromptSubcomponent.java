/*
 * Dagger injector for the dialog. Its factory takes the dialog itself as a bound instance, so
 * bindings in LocationPromptModule may depend on LocationPromptDialog.
 */
package com.norrarex.norrarex.fragments;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Member injector for LocationPromptDialog, built from LocationPromptModule's bindings.
 */
@Subcomponent(modules = LocationPromptModule.class)
public interface LocationPromptSubcomponent extends AndroidInjector<LocationPromptDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationPromptDialog> {
        @Override
        AndroidInjector<LocationPromptDialog> create(@BindsInstance LocationPromptDialog dialog);
    }
}

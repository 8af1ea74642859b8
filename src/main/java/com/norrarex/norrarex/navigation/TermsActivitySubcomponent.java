/*
 * Subcomponent that injects TermsActivity using TermsActivityModule; BindingsModule keys its
 * factory to TermsActivity.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.TermsActivityModule;
import com.norrarex.norrarex.ui.activities.TermsActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = TermsActivityModule.class)
public interface TermsActivitySubcomponent extends AndroidInjector<TermsActivity> {

    @Subcomponent.Factory
    interface TermsActivitySubcomponentFactory extends AndroidInjector.Factory<TermsActivity> {
        /**
         * The activity is bound into the graph on create.
         */
        @Override
        AndroidInjector<TermsActivity> create(@BindsInstance TermsActivity seedInstance);
    }
}

/*
 * Dagger subcomponent that injects a TermsFragment2 with TermsFragmentModule, binding the fragment
 * through its factory for provideTermsFragmentPresenter to receive.
 */
package com.norrarex.signuplogin.signup;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = TermsFragmentModule.class)
public interface TermsFragmentSubcomponent extends AndroidInjector<TermsFragment2> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TermsFragment2> {
        @Override
        AndroidInjector<TermsFragment2> create(@BindsInstance TermsFragment2 instance);
    }
}

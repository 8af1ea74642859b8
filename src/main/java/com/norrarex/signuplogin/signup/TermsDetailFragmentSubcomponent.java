/*
 * Dagger subcomponent that injects a TermsFragment using TermsFragmentModule, binding the fragment
 * through its factory so provideFragmentPresenter can receive it.
 */
package com.norrarex.signuplogin.signup;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = TermsFragmentModule.class)
public interface TermsDetailFragmentSubcomponent extends AndroidInjector<TermsFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TermsFragment> {
        @Override
        AndroidInjector<TermsFragment> create(@BindsInstance TermsFragment instance);
    }
}

/*
 * Dagger subcomponent for TermsActivityV2 that installs TermsActivityModule and
 * SignUpChooseEmptyModule, so the activity gets its HelpView and the injector factories for
 * TermsFragment and TermsFragment2.
 */
package com.norrarex.signuplogin.signup;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {TermsActivityModule.class, SignUpChooseEmptyModule.class})
public interface TermsActivitySubcomponent extends AndroidInjector<TermsActivityV2> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TermsActivityV2> {
        @Override
        AndroidInjector<TermsActivityV2> create(@BindsInstance TermsActivityV2 instance);
    }
}

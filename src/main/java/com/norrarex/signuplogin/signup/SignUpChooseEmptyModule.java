package com.norrarex.signuplogin.signup;

import dagger.Module;

/**
 * No bindings. TermsActivitySubcomponent lists it next to TermsActivityModule.
 */
@Module
public interface SignUpChooseEmptyModule {
}

/*
 * Groups the sign-up, login, password-reset, confirm-details and signing modules so that
 * AppComponent can include them all through this one interface.
 */
package com.norrarex.di;

import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsBindingsModule;
import com.norrarex.signuplogin.login.LoginBindingsModule;
import com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule;
import com.norrarex.signuplogin.signing.SigningBindingsModule;
import com.norrarex.signuplogin.signup.EmptyModule;
import com.norrarex.signuplogin.signup.SignUpActivityEmptyModule;
import com.norrarex.signuplogin.signup.SignUpActivityV2EmptyModule;
import com.norrarex.signuplogin.signup.SignUpActivityModule2;
import com.norrarex.signuplogin.signup.SignUpFragmentModule;
import com.norrarex.signuplogin.signup.TermsFragmentEmptyModule;

import dagger.Module;

/**
 * Listing a module here only aggregates it; each included module adds its own bindings, and
 * removing one drops those bindings from the root graph.
 */
@Module(includes = {LoginBindingsModule.class, SignUpActivityEmptyModule.class, SignUpFragmentModule.class, EmptyModule.class, SignUpActivityV2EmptyModule.class, ResetPasswordBindingModule.class, SignUpActivityModule2.class, ConfirmDetailsBindingsModule.class, SigningBindingsModule.class, TermsFragmentEmptyModule.class})
public interface FeatureModules {
}

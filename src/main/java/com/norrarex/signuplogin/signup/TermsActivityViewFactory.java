/*
 * Static helper returning the SignUpView from TermsFragmentModule.provideView, which is the
 * TermsActivityV2 passed in; a null result throws.
 */
package com.norrarex.signuplogin.signup;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TermsActivityViewFactory implements Factory<SignUpView> {

    public static SignUpView proxyProvideView(TermsFragmentModule instance, TermsActivityV2 activity) {
        SignUpView view = instance.provideView(activity);
        Preconditions.checkNotNull(view);
        return view;
    }
}

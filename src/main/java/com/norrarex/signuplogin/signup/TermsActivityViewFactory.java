package com.norrarex.signuplogin.signup;

import dagger.a.g_2;
import com.norrarex.signuplogin.signup.Factory;

public final class TermsActivityViewFactory implements Factory<SignUpView> {

    /**
     * Returns the same TermsActivityV2 it receives, typed as SignUpView.
     */
    public static SignUpView proxyProvideView(TermsFragmentModule instance, TermsActivityV2 activity) {
        SignUpView view = instance.provideView(activity);
        g_2.e(view);
        return view;
    }
}

package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.HelpView;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Writes dependencies straight into TermsActivityV2 fields, so those fields must stay non-private.
 */
public final class TermsActivityV2_MembersInjector implements MembersInjector<TermsActivityV2> {

    public static void injectPresenter(TermsActivityV2 instance, HelpView presenter) {
        instance.presenter = presenter;
    }

    public static void injectAndroidInjector(TermsActivityV2 instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.injector = androidInjector;
    }
}

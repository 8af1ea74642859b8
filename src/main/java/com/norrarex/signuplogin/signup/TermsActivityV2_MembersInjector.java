/*
 * Fills a TermsActivityV2's two injected fields. injectMembers asks the HelpView provider and then
 * the dispatching-injector provider once each, and it assigns the values through static helpers
 * that write the fields directly.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.HelpView;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class TermsActivityV2_MembersInjector implements MembersInjector<TermsActivityV2> {

    private final Provider<HelpView> presenterProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public TermsActivityV2_MembersInjector(Provider<HelpView> presenterProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(TermsActivityV2 instance) {
        // The presenter is obtained first, so the injector field is still unset while the
        // presenter is built.
        injectPresenter(instance, presenterProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectPresenter(TermsActivityV2 instance, HelpView presenter) {
        instance.presenter = presenter;
    }

    public static void injectAndroidInjector(TermsActivityV2 instance, DispatchingAndroidInjector<Object> androidInjector) {
        // The field must be non-private for this assignment.
        instance.injector = androidInjector;
    }
}

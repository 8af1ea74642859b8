/*
 * Calls the module's provider and rejects a null presenter through Dagger's precondition check,
 * which throws a NullPointerException, before the result goes to the injector.
 */
package com.norrarex.wallet.verification;

import com.norrarex.norrarex.navigation.Navigator;

public abstract class PhoneVerificationFragmentModule_ProvidePresenterFactory implements dagger.internal.Factory<PhoneVerificationPresenter> {
    public static PhoneVerificationPresenter proxyProvidePresenter(PhoneVerificationFragmentModule instance, PhoneVerificationFragment fragment, Navigator mainNavigator) {
        PhoneVerificationPresenter presenter = instance.providePresenter(fragment, mainNavigator);
        dagger.internal.Preconditions.checkNotNull(presenter);
        return presenter;
    }
}

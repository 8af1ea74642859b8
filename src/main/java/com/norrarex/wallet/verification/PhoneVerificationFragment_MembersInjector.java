/*
 * Assigns the built presenter to the fragment's public field; Dagger calls this while handling the
 * inject call in onCreate.
 */
package com.norrarex.wallet.verification;

import dagger.MembersInjector;

public abstract class PhoneVerificationFragment_MembersInjector implements MembersInjector<PhoneVerificationFragment> {
    public static void injectPresenter(PhoneVerificationFragment instance, PhoneVerificationPresenter presenter) {
        instance.presenter = presenter;
    }
}

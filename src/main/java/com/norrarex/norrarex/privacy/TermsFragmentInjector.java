/*
 * Dagger members injector for PrivacySettingsFragment; its static helper writes the given
 * TermsPresenter into the fragment's presenter field.
 */
package com.norrarex.norrarex.privacy;

import dagger.MembersInjector;

public abstract class TermsFragmentInjector implements MembersInjector<PrivacySettingsFragment> {

    public static void injectPresenter(PrivacySettingsFragment privacySettingsFragment,
            TermsPresenter presenter) {
        privacySettingsFragment.presenter = presenter;
    }
}

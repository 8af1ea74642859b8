/*
 * Sets ChangePasswordFragment's presenter and appNavigator fields through two static setters, one
 * per field. The instance method injectMembers leaves the fragment unchanged, so the fields are
 * filled only through these setters.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.password.PasswordPresenter;

import dagger.MembersInjector;

public final class ChangePasswordFragmentMembersInjector implements MembersInjector<ChangePasswordFragment> {

    @Override
    public void injectMembers(ChangePasswordFragment instance) {
    }

    public static void injectAppNavigator(ChangePasswordFragment instance, Navigator navigator) {
        instance.appNavigator = navigator;
    }

    public static void injectPresenter(ChangePasswordFragment instance, PasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Dagger member-injection helper; injectNavigator writes the GooglePayPresenter into the bottom
 * sheet's presenter field.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.mvp.googlepay.GooglePayPresenter;

import dagger.MembersInjector;

public abstract class BaseFragmentMembersInjector implements MembersInjector<PaymentMethodBottomSheet> {
    public static void injectNavigator(PaymentMethodBottomSheet paymentMethodBottomSheet, GooglePayPresenter googlePayPresenter) {
        paymentMethodBottomSheet.presenter = googlePayPresenter;
    }
}

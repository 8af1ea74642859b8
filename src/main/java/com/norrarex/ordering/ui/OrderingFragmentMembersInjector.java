/*
 * Both static setters target AllergenInfoFragment, assigning the activity interface and a
 * VoucherEntryPresenter to its public fields.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.voucherentry.VoucherEntryPresenter;


public final class OrderingFragmentMembersInjector {
    public static void injectActivityInterface(AllergenInfoFragment allergenInfoFragment, OrderingActivityInterface activityInterface) {
        allergenInfoFragment.activityInterface = activityInterface;
    }

    public static void injectPresenter(AllergenInfoFragment allergenInfoFragment, VoucherEntryPresenter presenter) {
        allergenInfoFragment.presenter = presenter;
    }
}

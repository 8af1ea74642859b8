/*
 * Static setters write the activity interface and the checkout presenter into
 * TableNumberFragment's public fields; the presenter is used in onViewCreated, so both must be set
 * before then.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.checkout.CheckoutPresenter;


public final class TableNumberFragmentMembersInjector {
    public static void injectActivityInterface(TableNumberFragment tableNumberFragment, OrderingActivityInterface activityInterface) {
        tableNumberFragment.activityInterface = activityInterface;
    }

    public static void injectPresenter(TableNumberFragment tableNumberFragment, CheckoutPresenter presenter) {
        tableNumberFragment.presenter = presenter;
    }
}

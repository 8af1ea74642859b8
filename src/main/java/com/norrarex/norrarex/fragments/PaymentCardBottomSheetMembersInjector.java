/*
 * Static Dagger-style setters that write dependencies directly into non-private
 * PaymentDetailsFragment fields. Method names do not match their targets: injectApiService sets
 * presenter, and injectPreferences sets analyticsString.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.cardsettings.PaymentSourcePresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class PaymentCardBottomSheetMembersInjector implements MembersInjector<PaymentDetailsFragment> {
    public static void injectApiService(PaymentDetailsFragment paymentDetailsFragment, PaymentSourcePresenter paymentSourcePresenter) {
        paymentDetailsFragment.presenter = paymentSourcePresenter;
    }

    public static void injectPreferences(PaymentDetailsFragment paymentDetailsFragment, AnalyticsStrings analyticsStrings) {
        paymentDetailsFragment.analyticsString = analyticsStrings;
    }

    public static void injectTracker(PaymentDetailsFragment paymentDetailsFragment, AnalyticsTracker analyticsTracker) {
        // Stores the AnalyticsTracker in the field named paymentSource.
        paymentDetailsFragment.paymentSource = analyticsTracker;
    }
}

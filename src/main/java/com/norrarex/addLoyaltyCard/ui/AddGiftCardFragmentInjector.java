/*
 * Dagger members-injection helpers for AddLoyaltyCardFragment. The summary listener goes to
 * loyaltySummaryInterface, and the AddCardPresenter, passed under the name tracker, goes to
 * presenter.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.addcard.AddCardPresenter;

import dagger.MembersInjector;

public abstract class AddGiftCardFragmentInjector implements MembersInjector<AddLoyaltyCardFragment> {

    public static void injectSummaryInterface(AddLoyaltyCardFragment addLoyaltyCardFragment, LoyaltySummaryListener summaryInterface) {
        addLoyaltyCardFragment.loyaltySummaryInterface = summaryInterface;
    }

    public static void injectTracker(AddLoyaltyCardFragment addLoyaltyCardFragment, AddCardPresenter tracker) {
        addLoyaltyCardFragment.presenter = tracker;
    }
}

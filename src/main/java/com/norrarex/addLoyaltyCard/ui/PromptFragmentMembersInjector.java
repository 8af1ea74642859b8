/*
 * Static setter that assigns the given listener to LinkGiftCardFragment's loyaltySummaryInterface
 * field, with no checks.
 */
package com.norrarex.addLoyaltyCard.ui;

import dagger.MembersInjector;

public abstract class PromptFragmentMembersInjector implements MembersInjector<LinkGiftCardFragment> {
  public static void injectLoyaltySummaryInterface(LinkGiftCardFragment instance, LoyaltySummaryListener loyaltySummaryInterface) {
    instance.loyaltySummaryInterface = loyaltySummaryInterface;
  }
}

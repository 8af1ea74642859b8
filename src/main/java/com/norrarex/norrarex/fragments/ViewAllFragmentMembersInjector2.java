/*
 * Dagger entry points that write the two injected dependencies straight into the fragment's
 * fields, which is why presenter and screenTracker are public rather than private.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.purchases.InAppPurchaseView;

import dagger.MembersInjector;

public abstract class ViewAllFragmentMembersInjector2 implements MembersInjector<ViewAllFragment2> {
  public static void injectScreenTracker(ViewAllFragment2 fragment, Navigator screenTracker) {
    fragment.screenTracker = screenTracker;
  }

  public static void injectPresenter(ViewAllFragment2 fragment, InAppPurchaseView presenter) {
    fragment.presenter = presenter;
  }
}

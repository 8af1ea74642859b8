/*
 * Asks FragmentModule for the GooglePayView of a PaymentMethodBottomSheet and throws a
 * NullPointerException on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.googlepay.GooglePayView;
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;

public abstract class FragmentViewFactory2 implements dagger.internal.Factory<GooglePayView> {
  public static GooglePayView provideView(FragmentModule instance,
      PaymentMethodBottomSheet fragment) {
    GooglePayView view = instance.provideView(fragment);
    dagger.internal.Preconditions.checkNotNull(view);
    return view;
  }
}

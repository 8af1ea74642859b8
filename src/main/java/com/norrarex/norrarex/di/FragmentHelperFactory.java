/*
 * Asks FragmentModule to build a PaymentHelper for a PaymentMethodBottomSheet and throws a
 * NullPointerException if the result is null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;

public abstract class FragmentHelperFactory implements dagger.internal.Factory<PaymentHelper> {
  public static PaymentHelper provideFragmentHelper(FragmentModule instance,
      PaymentMethodBottomSheet fragment) {
    PaymentHelper paymentHelper = instance.provideFragmentHelper(fragment);
    dagger.internal.Preconditions.checkNotNull(paymentHelper);
    return paymentHelper;
  }
}

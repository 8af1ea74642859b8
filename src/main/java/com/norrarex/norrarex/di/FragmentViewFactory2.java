package com.norrarex.norrarex.di;

import com.norrarex.norrarex.features.paymentmethod.PaymentMethodBottomSheetView;
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;

public abstract class FragmentViewFactory2 implements dagger.internal.Factory<PaymentMethodBottomSheetView> {
  /**
   * The view is the PaymentMethodBottomSheet argument itself, obtained through
   * FragmentModule.provideView.
   */
  public static PaymentMethodBottomSheetView provideView(FragmentModule instance,
      PaymentMethodBottomSheet fragment) {
    PaymentMethodBottomSheetView view = instance.provideView(fragment);
    dagger.internal.Preconditions.checkNotNull(view);
    return view;
  }
}

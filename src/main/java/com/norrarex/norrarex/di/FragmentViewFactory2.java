package com.norrarex.norrarex.di;

import com.norrarex.norrarex.features.paymentmethod.PaymentMethodBottomSheetView;
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;

public final class FragmentViewFactory2 implements dagger.a.c<PaymentMethodBottomSheetView> {
  /**
   * The view is the PaymentMethodBottomSheet argument itself, obtained through
   * FragmentModule.provideView.
   */
  public static PaymentMethodBottomSheetView provideView(FragmentModule instance,
      PaymentMethodBottomSheet fragment) {
    PaymentMethodBottomSheetView view = instance.provideView(fragment);
    dagger.a.g_2.e(view);
    return view;
  }
}

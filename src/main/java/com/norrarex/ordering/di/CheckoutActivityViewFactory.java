package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.a.g_2;
import com.norrarex.ordering.di.Factory;

public final class CheckoutActivityViewFactory
  implements Factory<OrderingActivityInterface>
{
  /**
   * Same binding as in the other modules, but resolved through CheckoutModule. The activity is
   * returned as is.
   */
  public static OrderingActivityInterface createActivityView(CheckoutModule paramCheckoutModule, OrderingActivity paramOrderingActivity)
  {
    OrderingActivityInterface view = paramCheckoutModule.provideActivityView(paramOrderingActivity);
    g_2.e(view);
    return view;
  }
}

/*
 * Static wrapper over VoucherPresenterModule.provideActivityView: the given OrderingActivity comes
 * back unchanged as its OrderingActivityInterface, and a null result is rejected with a
 * NullPointerException before returning.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvideOrderingActivityViewFactory
  implements Factory<OrderingActivityInterface>
{
  public static OrderingActivityInterface createActivityView(VoucherPresenterModule paramVoucherPresenterModule, OrderingActivity paramOrderingActivity)
  {
    OrderingActivityInterface view = paramVoucherPresenterModule.provideActivityView(paramOrderingActivity);
    Preconditions.checkNotNull(view);
    return view;
  }
}

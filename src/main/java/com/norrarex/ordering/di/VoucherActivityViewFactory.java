/*
 * Static wrapper over VoucherViewModule.provideActivityView: the given OrderingActivity comes back
 * unchanged as OrderingActivityInterface, and a null result is rejected with a
 * NullPointerException before returning.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class VoucherActivityViewFactory
  implements Factory<OrderingActivityInterface>
{
  public static OrderingActivityInterface createActivityView(VoucherViewModule paramVoucherViewModule, OrderingActivity paramOrderingActivity)
  {
    OrderingActivityInterface view = paramVoucherViewModule.provideActivityView(paramOrderingActivity);
    Preconditions.checkNotNull(view);
    return view;
  }
}

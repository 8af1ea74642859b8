package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.a.g_2;
import com.norrarex.ordering.di.Factory;

public final class ProvideOrderingActivityViewFactory
  implements Factory<OrderingActivityInterface>
{
  /**
   * Resolves through VoucherPresenterModule and returns the activity unchanged, typed as
   * OrderingActivityInterface.
   */
  public static OrderingActivityInterface createActivityView(VoucherPresenterModule paramVoucherPresenterModule, OrderingActivity paramOrderingActivity)
  {
    OrderingActivityInterface view = paramVoucherPresenterModule.provideActivityView(paramOrderingActivity);
    g_2.e(view);
    return view;
  }
}

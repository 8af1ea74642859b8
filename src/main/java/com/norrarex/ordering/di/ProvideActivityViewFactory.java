/*
 * Static wrapper over OrderingModule.provideActivityView: the OrderingActivity comes back as its
 * OrderingActivityInterface, and a null result is rejected with a NullPointerException before
 * returning.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvideActivityViewFactory
  implements Factory<OrderingActivityInterface>
{
  public static OrderingActivityInterface createActivityView(OrderingModule paramOrderingModule, OrderingActivity paramOrderingActivity)
  {
    OrderingActivityInterface view = paramOrderingModule.provideActivityView(paramOrderingActivity);
    Preconditions.checkNotNull(view);
    return view;
  }
}

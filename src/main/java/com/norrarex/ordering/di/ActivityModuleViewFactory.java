/*
 * Static wrapper over ActivityViewModule.provideActivityView, which hands back the
 * OrderingActivity itself as its OrderingActivityInterface.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ActivityModuleViewFactory
  implements Factory<OrderingActivityInterface>
{
  public static OrderingActivityInterface createActivityView(ActivityViewModule paramActivityViewModule, OrderingActivity paramOrderingActivity)
  {
    OrderingActivityInterface view = paramActivityViewModule.provideActivityView(paramOrderingActivity);
    // A null view stops here with a NullPointerException instead of reaching the caller.
    Preconditions.checkNotNull(view);
    return view;
  }
}

package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.Module;
import dagger.Provides;
import kotlin.a0.d.k_2;

/**
 * Holds only the OrderingActivityInterface binding. It must not share a component with another
 * module that provides that type.
 */
@Module
public final class ActivityViewModule
{
  @Provides
  public final OrderingActivityInterface provideActivityView(OrderingActivity paramOrderingActivity)
  {
    k_2.f(paramOrderingActivity, "activity");
    return paramOrderingActivity;
  }
}

/*
 * Builds the injector for OrderingActivity; its factory binds the activity, and the installed
 * AbstractEmptyModule makes each listed fragment subcomponent a child that can depend on it.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {EmptyModule.class, AbstractEmptyModule.class})
public abstract interface OrderingActivitySubcomponent
  extends AndroidInjector<OrderingActivity>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<OrderingActivity>
  {
    @Override
    AndroidInjector<OrderingActivity> create(@BindsInstance OrderingActivity instance);
  }
}

/*
 * Builds the injector for a PaymentErrorDialogFragment: the factory binds the given dialog into
 * the graph for OrderingWidgetModule to depend on and returns an injector for its members.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.PaymentErrorDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OrderingWidgetModule.class})
public abstract interface OrderingFragmentSubcomponent2 extends AndroidInjector<PaymentErrorDialogFragment>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<PaymentErrorDialogFragment>
  {
    @Override
    AndroidInjector<PaymentErrorDialogFragment> create(@BindsInstance PaymentErrorDialogFragment instance);
  }
}

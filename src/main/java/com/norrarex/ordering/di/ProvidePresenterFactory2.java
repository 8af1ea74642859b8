/*
 * Static wrapper that asks OrderingEventsModule for the CheckoutView of a TableNumberFragment and
 * rejects a null result with a NullPointerException before returning it.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.checkout.CheckoutView;
import com.norrarex.ordering.ui.TableNumberFragment;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvidePresenterFactory2
  implements Factory<CheckoutView>
{
  public static CheckoutView createPresenter(OrderingEventsModule paramOrderingEventsModule, TableNumberFragment paramTableNumberFragment)
  {
    CheckoutView view = paramOrderingEventsModule.provideView(paramTableNumberFragment);
    Preconditions.checkNotNull(view);
    return view;
  }
}

/*
 * Static wrapper over CheckoutModule.provideFragmentView: the MenuItemDetailFragment itself comes
 * back as the OptionSelectionListener, and a null result is rejected with a NullPointerException
 * before returning.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.MenuItemDetailFragment;
import com.norrarex.ordering.ui.OptionSelectionListener;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class CheckoutFragmentViewFactory
  implements Factory<OptionSelectionListener>
{
  public static OptionSelectionListener createFragmentView(CheckoutModule paramCheckoutModule, MenuItemDetailFragment paramMenuItemDetailFragment)
  {
    OptionSelectionListener listener = paramCheckoutModule.provideFragmentView(paramMenuItemDetailFragment);
    Preconditions.checkNotNull(listener);
    return listener;
  }
}
